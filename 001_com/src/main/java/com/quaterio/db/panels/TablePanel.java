package com.quaterio.db.panels;

import com.quaterio.db.Database;

import java.awt.BorderLayout;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

/**
 * Shows the rows of one table of a database, read only, up to the "Max Rows" setting that
 * DBRangeDialog saves (100 when it is unset).
 */
public class TablePanel extends JPanel {

    private Database database;
    private String tableName;

    public TablePanel() {
        initComponents();
    }

    private void initComponents() {
        scrollPane = new JScrollPane();
        table = new JTable();

        setLayout(new BorderLayout());

        table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        table.setDefaultEditor(Object.class, null);
        scrollPane.setViewportView(table);

        add(scrollPane, BorderLayout.CENTER);
    }

    /**
     * Reads the table's rows into the table view. A failed query is printed and leaves the view
     * as it was.
     */
    public void executeDataQuery() {
        int maxRows = Integer.parseInt(System.getProperty("Max Rows", Integer.toString(100)));

        try {
            Statement stmt = database.getConnection().createStatement();
            stmt.setMaxRows(maxRows);
            ResultSet rs = stmt.executeQuery("SELECT * FROM " + tableName);
            ResultSetMetaData md = rs.getMetaData();

            Vector columns = new Vector();
            for (int i = 1; i <= md.getColumnCount(); i++) {
                columns.add(md.getColumnName(i));
            }

            Vector rows = new Vector();
            while (rs.next()) {
                Vector row = new Vector();
                for (int i = 1; i <= columns.size(); i++) {
                    row.add(rs.getObject(i));
                }
                rows.add(row);
            }
            stmt.close();

            table.setModel(new DefaultTableModel(rows, columns));
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public void setDatabase(Database database) {
        this.database = database;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    private JScrollPane scrollPane;
    private JTable table;
}
