package com.quaterio.components;

import com.quaterio.db.DBManager;
import com.quaterio.db.Database;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.MouseListener;
import java.util.ArrayList;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.table.TableCellRenderer;

/**
 * A JTable2 filled from a query: the select clause, the post-select clause (" FROM ... WHERE ...")
 * and a LIKE for each filter field that holds text. The last selected column is taken as the row
 * ID when it follows the named columns.
 */
public class JDBTable extends JPanel {
	/** Most rows read by one search. */
	private static final int MAX_ROWS = 1000;

	private JTable2 table;
	private DBManager dbManager;
	private String select;
	private String postSelect;
	private Class[] columnTypes;
	private boolean autoGenerateColumnNames = false;
	private boolean autoColumnWidths = false;
	private ArrayList filterColumns = new ArrayList();
	private ArrayList filterFields = new ArrayList();

	public JDBTable() {
		table = new JTable2();
		setLayout(new BorderLayout());
		add(new JScrollPane(table), BorderLayout.CENTER);
	}

	public JTable2 getTable() {
		return table;
	}

	public void init(DBManager dbManager, String select, String postSelect) {
		this.dbManager = dbManager;
		this.select = select;
		this.postSelect = postSelect;
	}

	/** Uses the DBManager named by the JDBC sub-protocol of the database's URL. */
	public void init(Database database, String select, String postSelect) {
		try {
			init(DBManager.getManager(database.getUrl().split(":")[1], database), select, postSelect);
		} catch (InstantiationException e) {
			e.printStackTrace();
		}
	}

	/** Takes the select clause, post-select clause and column types of the renderer's query. */
	public void setQuery(TableQueryRenderer query) {
		this.select = query.getSelectClause();
		this.postSelect = query.getEndQuery();
		this.columnTypes = query.getTypes();
	}

	public void setColumnNames(String[] names) {
		table.setColumnNames(names);
	}

	public void setColumnTypes(Class[] types) {
		this.columnTypes = types;
	}

	public void setAutoGenerateColumnNames(boolean b) {
		this.autoGenerateColumnNames = b;
	}

	public void setAutoColumnWidths(boolean b) {
		this.autoColumnWidths = b;
	}

	public void addFilterComponent(String column, JTextField field) {
		filterColumns.add(column);
		filterFields.add(field);
	}

	public void executeSearch() {
		StringBuffer clause = new StringBuffer(postSelect);
		boolean where = postSelect.toUpperCase().indexOf(" WHERE ") >= 0;
		for (int i = 0; i < filterFields.size(); i++) {
			String text = ((JTextField) filterFields.get(i)).getText().trim();
			if (text.length() > 0) {
				clause.append(where ? " AND " : " WHERE ");
				clause.append(dbManager.formatLikeClause((String) filterColumns.get(i), text));
				where = true;
			}
		}

		ArrayList rows = new ArrayList();
		try {
			Object[] result = dbManager.fillWindowedList(rows, select, clause.toString(), null, columnTypes, 0, MAX_ROWS);
			if (autoGenerateColumnNames && result[1] != null) {
				table.setColumnNames((String[]) result[1]);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		table.setTableData(rows);
		if (autoColumnWidths) {
			fitColumnWidths();
		}
	}

	/** Each column as wide as its header or widest cell. */
	private void fitColumnWidths() {
		int[] widths = new int[table.getColumnCount()];
		for (int col = 0; col < widths.length; col++) {
			TableCellRenderer header = table.getTableHeader().getDefaultRenderer();
			Component c = header.getTableCellRendererComponent(table, table.getColumnName(col), false, false, -1, col);
			widths[col] = c.getPreferredSize().width;
			for (int row = 0; row < table.getRowCount(); row++) {
				c = table.prepareRenderer(table.getCellRenderer(row, col), row, col);
				widths[col] = Math.max(widths[col], c.getPreferredSize().width);
			}
			widths[col] += table.getIntercellSpacing().width + 4;
		}
		table.setTableColWidths(widths);
	}

	/** The ID of the selected row; -1 when none is selected. */
	public int getSelectedID() {
		ArrayList ids = table.getSelectedIDs();
		return ids.isEmpty() ? -1 : ((Integer) ids.get(0)).intValue();
	}

	/** Mouse listeners go to the table, where the clicks are. */
	public synchronized void addMouseListener(MouseListener l) {
		if (table == null) {
			super.addMouseListener(l);
		} else {
			table.addMouseListener(l);
		}
	}
}
