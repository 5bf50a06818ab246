// Replacement for the database helper library's shared part: one JDBC connection, opened when needed.
package com.huskehhh.mysql;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

public class Database
{
	private final String driver, url, user, password;
	private Connection connection;

	protected Database(String driver, String url, String user, String password)
	{
		this.driver = driver;
		this.url = url;
		this.user = user;
		this.password = password;
	}

	public Connection openConnection() throws ClassNotFoundException, SQLException
	{
		Class.forName(driver);
		connection = DriverManager.getConnection(url, user, password);
		return connection;
	}

	public boolean checkConnection() throws SQLException
	{
		return connection != null && !connection.isClosed();
	}

	public ResultSet querySQL(String query) throws ClassNotFoundException, SQLException
	{
		if (!checkConnection())
			openConnection();
		return connection.createStatement().executeQuery(query);
	}

	public int updateSQL(String query) throws ClassNotFoundException, SQLException
	{
		if (!checkConnection())
			openConnection();
		try (Statement statement = connection.createStatement())
		{
			return statement.executeUpdate(query);
		}
	}
}
