/* Stand-in for the bundled db runtime's database settings. */
package com.gg.ssp.common.runtime.db;

public class DbConfig {
    private String dbName = "ssp.db";
    private int dbVersion = 1;

    public DbConfig setDbName(String dbName) {
        this.dbName = dbName;
        return this;
    }

    public DbConfig setDbVersion(int dbVersion) {
        this.dbVersion = dbVersion;
        return this;
    }

    public String getDbName() {
        return dbName;
    }

    public int getDbVersion() {
        return dbVersion;
    }
}
