package com.quaterio.components;

import java.text.DecimalFormat;
import java.text.Format;
import java.util.ArrayList;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;

/**
 * A JTable over a list of rows. A row is an Object[] holding one value per named column, optionally
 * followed by the row ID, or a TableRowData. A Boolean column 0 shows as a check box.
 */
public class JTable2 extends JTable {
	private String[] columnNames = new String[0];
	private ArrayList tableData = new ArrayList();
	private int[] editableColumns = new int[0];
	private Model model = new Model();

	public JTable2() {
		setModel(model);
	}

	public void setColumnNames(String[] names) {
		columnNames = names == null ? new String[0] : names;
		model.fireTableStructureChanged();
	}

	public String[] getColumnNames() {
		return columnNames;
	}

	public void setTableData(ArrayList data) {
		tableData = data == null ? new ArrayList() : data;
		model.fireTableDataChanged();
	}

	public ArrayList getTableData() {
		return tableData;
	}

	public void insertRow(Object[] row) {
		tableData.add(row);
		model.fireTableRowsInserted(tableData.size() - 1, tableData.size() - 1);
	}

	public void clearData() {
		tableData.clear();
		model.fireTableDataChanged();
	}

	public void setEditableColumns(int[] columns) {
		editableColumns = columns == null ? new int[0] : columns;
	}

	/** Numbers in the column are shown right aligned with a DecimalFormat pattern. */
	public void setColumnRenderer(int column, String pattern) {
		setColumnRenderer(column, new DecimalFormat(pattern), JLabel.RIGHT);
	}

	public void setColumnRenderer(int column, Format format, int alignment) {
		getColumnModel().getColumn(column).setCellRenderer(new FormatRenderer(format, alignment));
	}

	/** Fixed widths; the table no longer resizes its columns. */
	public void setTableColWidths(int[] widths) {
		setAutoResizeMode(AUTO_RESIZE_OFF);
		setPreferredWidths(widths);
	}

	/** Widths in proportion; the columns still fill the table's width. */
	public void setTableColWidthsToFit(int[] widths) {
		setPreferredWidths(widths);
	}

	private void setPreferredWidths(int[] widths) {
		for (int i = 0; i < widths.length && i < getColumnCount(); i++) {
			TableColumn column = getColumnModel().getColumn(i);
			column.setPreferredWidth(widths[i]);
			column.setWidth(widths[i]);
		}
	}

	public void stopEditing() {
		if (isEditing()) {
			getCellEditor().stopCellEditing();
		}
	}

	/** The IDs (Integer) of the selected rows. */
	public ArrayList getSelectedIDs() {
		int[] rows = getSelectedRows();
		ArrayList ids = new ArrayList();
		for (int i = 0; i < rows.length; i++) {
			ids.add(new Integer(getRowID(convertRowIndexToModel(rows[i]))));
		}
		return ids;
	}

	/** IDs of the rows whose column 0 is true. */
	public int[] getSelectedCheckedIDs() {
		return getCheckedIDs(true);
	}

	/** IDs of the rows whose column 0 is false. */
	public int[] getSelectedUnCheckedIDs() {
		return getCheckedIDs(false);
	}

	private int[] getCheckedIDs(boolean checked) {
		ArrayList found = new ArrayList();
		for (int row = 0; row < tableData.size(); row++) {
			Object value = model.getValueAt(row, 0);
			if (value instanceof Boolean && ((Boolean) value).booleanValue() == checked) {
				found.add(new Integer(getRowID(row)));
			}
		}
		int[] ids = new int[found.size()];
		for (int i = 0; i < ids.length; i++) {
			ids[i] = ((Integer) found.get(i)).intValue();
		}
		return ids;
	}

	/** The ID of a TableRowData, or the element after the named columns of an Object[]; else -1. */
	private int getRowID(int row) {
		Object data = tableData.get(row);
		if (data instanceof TableRowData) {
			return ((TableRowData) data).getID();
		}
		Object[] values = (Object[]) data;
		if (values.length <= columnNames.length || values[values.length - 1] == null) {
			return -1;
		}
		return Integer.parseInt(values[values.length - 1].toString().trim());
	}

	private Object[] getRow(int row) {
		Object data = tableData.get(row);
		if (data instanceof TableRowData) {
			return ((TableRowData) data).getData();
		}
		return (Object[]) data;
	}

	private class Model extends AbstractTableModel {
		public int getColumnCount() {
			return columnNames.length;
		}

		public String getColumnName(int column) {
			return columnNames[column];
		}

		public int getRowCount() {
			return tableData.size();
		}

		public Object getValueAt(int row, int column) {
			Object[] values = getRow(row);
			return column < values.length ? values[column] : null;
		}

		/** The class of the first value found in the column, so Booleans show as check boxes. */
		public Class getColumnClass(int column) {
			for (int row = 0; row < tableData.size(); row++) {
				Object value = getValueAt(row, column);
				if (value != null) {
					return value.getClass();
				}
			}
			return Object.class;
		}

		public boolean isCellEditable(int row, int column) {
			for (int i = 0; i < editableColumns.length; i++) {
				if (editableColumns[i] == column) {
					return true;
				}
			}
			return false;
		}

		public void setValueAt(Object value, int row, int column) {
			Object data = tableData.get(row);
			if (data instanceof TableRowData) {
				((TableRowData) data).setValueAt(column, value);
			} else {
				((Object[]) data)[column] = value;
			}
			fireTableCellUpdated(row, column);
		}
	}

	private static class FormatRenderer extends DefaultTableCellRenderer {
		private Format format;

		FormatRenderer(Format format, int alignment) {
			this.format = format;
			setHorizontalAlignment(alignment);
		}

		protected void setValue(Object value) {
			setText(value == null ? "" : format.format(value));
		}
	}
}
