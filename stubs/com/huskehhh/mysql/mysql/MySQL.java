// Replacement for the database helper library's MySQL connection, through MySQL Connector/J.
package com.huskehhh.mysql.mysql;

import com.huskehhh.mysql.Database;

public class MySQL extends Database
{
	public MySQL(String hostname, String port, String database, String username, String password)
	{
		super("com.mysql.cj.jdbc.Driver", "jdbc:mysql://" + hostname + ":" + port + "/" + database, username, password);
	}
}
