package com.quaterio.db.nodes;

import com.quaterio.components.NodeItem;
import com.quaterio.db.Database;

/**
 * Tree node for one configured database. Its icon shows the connection status.
 */
public class DatabaseNode extends NodeItem {

    private Database database;

    public DatabaseNode(Database database) {
        this.database = database;
        setStatus(database.getStatus());
    }

    public Database getDatabase() {
        return database;
    }

    /**
     * Picks the icon for one of the Database.STATUS_* codes.
     */
    public void setStatus(int status) {
        switch (status) {
            case Database.STATUS_CONNECTED:
            case Database.STATUS_CONNECTING:
            case Database.STATUS_DISCONNECTING:
                setIcon("/toolbarButtonGraphics/development/Host16.gif");
                break;

            case Database.STATUS_ERROR:
                setIcon("/toolbarButtonGraphics/general/Stop16.gif");
                break;

            default:
                setIcon("/toolbarButtonGraphics/development/Server16.gif");
                break;
        }
    }
}
