// Replacement for the database helper library's SQLite connection: a file database <name>.db, through sqlite-jdbc.
package com.huskehhh.mysql.sqlite;

import com.huskehhh.mysql.Database;

public class SQLite extends Database
{
	public SQLite(String name)
	{
		super("org.sqlite.JDBC", "jdbc:sqlite:" + name + ".db", null, null);
	}
}
