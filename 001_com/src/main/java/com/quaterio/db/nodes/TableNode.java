package com.quaterio.db.nodes;

import com.quaterio.components.NodeItem;

/**
 * Tree node for one table of a database. The node shows the table name; the database alias is
 * kept for the title of the table's frame.
 */
public class TableNode extends NodeItem {

    private String dbName;

    public TableNode(String tableName) {
        setText(tableName);
    }

    public String getTableName() {
        return getText();
    }

    public String getDbName() {
        return dbName;
    }

    public void setDbName(String dbName) {
        this.dbName = dbName;
    }
}
