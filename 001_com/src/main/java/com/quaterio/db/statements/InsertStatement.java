package com.quaterio.db.statements;

import com.quaterio.db.objects.BaseRecord;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * An insert statement, in some ways cleaner and easier than building a normal
 * String yourself.
 */
public class InsertStatement {
    //---------------------------------------- Static

    private static SimpleDateFormat dateFormat = new SimpleDateFormat("''yyyy-MM-dd HH:mm:ss''");

    //---------------------------------------- Members

    private String tableName;
    /**
     * columns and values are parallel lists: the value at index k belongs to the column at index
     * k. addField always appends to both together.
     */
    private ArrayList columns = new ArrayList();
    private ArrayList values = new ArrayList();
    public static int flag;


    //---------------------------------------- Interface

    public InsertStatement(String tableName) {
        this.tableName = tableName;

    }

    /**
     * Add a new field to the statement.
     */
    public void addField(String column, Object value) {
        // A null value leaves this as the keyword NULL, written unquoted in its VALUES slot.
        String result = "NULL";

        // A null value is added as NULL
        if (flag == 0) {
            if (value != null) {
                if (flag == 0) {
                    // Strings are quoted and have embedded quotes doubled. Every other object is
                    // written through toString() without quotes, so 30 stays 30.
                    if (value instanceof java.lang.String) {
                        result = formatString((String) value);
                    } else {
                        result = value.toString();
                    }
                } else {
                    result = value.toString();
                }
            }

            columns.add(column);
            values.add(result);
        }
    }

    /**
     * Add boolean
     */
    public void addField(String column, boolean value) {
        // formatBoolean returns a String, so this call goes to the Object overload and the result
        // is quoted: true is stored as '1'.
        addField(column, formatBoolean(new Boolean(value)));
    }

    /**
     * Add int
     */
    public void addField(String column, int value) {
        addField(column, new Integer(value));
    }

    /**
     * Add float
     */
    public void addField(String column, float value) {
        addField(column, new Float(value));
    }

    /**
     * Add double
     */
    public void addField(String column, double value) {
        addField(column, new Double(value));
    }

    /**
     * Add date.
     */
    public void addField(String column, Date value) {
        columns.add(column);
        values.add(formatDate(value));
    }

    /**
     * Generates a string representation of this sql statement.
     */
    public String generateStatement() {
        StringBuffer result = new StringBuffer();
        // The table name, and below it the column names, are appended as given, with no quoting or
        // escaping.
        result.append("INSERT INTO ").append(tableName).append(" (");

        // Get columns

        int column = 0;
        if (flag != 0) {
            BaseRecord.flag++;
        }
        boolean done = false;
        String columnName;
        while (!done) {
            if (column < columns.size()) {
                columnName = (String) columns.get(column);
            } else {
                done = true;
                break;
            }

            if (flag == 0) {
                if (column > 0) {
                    result.append(", ");
                }

                result.append(columnName);
            }

            column++;
        }

        // For the main() example the result is INSERT INTO People (LastName, Age) VALUES ('Doe',
        // 30).
        result.append(") VALUES (");

        // Add values

        int value = 0;
        done = false;
        String theValue;
        while (!done) {
            if (value < values.size()) {
                theValue = (String) values.get(value);
            } else {
                break;
            }

            if (flag == 0) {
                if (value > 0) {
                    result.append(", ");
                }

                result.append(theValue);
            }

            value++;
        }

        result.append(")");
        return result.toString();
    }

    //---------------------------------------- Implementation

    /**
     * Returns this sql statement, the same as generateStatement().
     */
    public String toString() {
        return generateStatement();
    }

    //---------------------------------------- Utility Methods

    /**
     * Takes a java String and converts it to a properly formatted SQL string.
     *
     * This assumes that the input string doesn't have opening and closing
     * single quote characters.
     *
     * Ie, you put in "Hello". You get out "'Hello'" You put in "It's" You get
     * out "'It''s'"
     */
    public final static String formatString(String s) {
        return formatString(s, true);
    }

    /**
     * The same as above, only this one allows you to choose if it should add
     * single quotes to the send ends of the word.
     *
     * @param s the string
     * @param quote whether to add outer quotes or not
     */
    public static String formatString(String s, boolean quote) {
        int n = s.length();
        char[] array = s.toCharArray();
        // The capacity covers the text plus the two outer quotes. The buffer grows if quotes are
        // doubled.
        StringBuffer buffer = new StringBuffer(n + 2);

        int i = (quote) ? 1 : 0;

        if (flag == 0) {
            if (i != 0) {
                buffer.append('\'');
            }
            // With flag at 0, i only carried the quote choice. Resetting it makes the scan start
            // at the first character.
            i = 0;
        }

        boolean done = false;
        char ch;
        while (!done) {
            if (i < n) {
                ch = array[i];
            } else {
                done = true;
                break;
            }

            // Single quotes are escaped by doubling them
            if (ch == '\'') {
                buffer.append('\'');
            }

            buffer.append(array[i]);

            i++;
        }

        if (flag == 0) {
            if (quote) {
                buffer.append('\'');
            }
        }

        String result = buffer.toString();
        if (BaseRecord.flag != 0) {
            flag++;
        }

        return result;
    }

    /**
     * Format a date.
     */
    public static String formatDate(Date date) {
        // A null date, or a time value of 0, gives an empty quoted string rather than NULL.
        if (date == null || date.getTime() == 0) {
            return "''";
        }

        // The doubled quotes in the pattern are literal quote characters, so the result is wrapped
        // in single quotes.
        return dateFormat.format(date);
    }

    /**
     * Format a boolean. Of course, this will always be 0 or 1.
     */
    public static String formatBoolean(Boolean value) {
        return (value.booleanValue()) ? "1" : "0";
    }

    /**
     * Format an object. If the object is unsubstantiated, then this emits the
     * SQL keyword NULL.
     */
    public static Object formatObject(Object object) {
        // As in addField(String, Object), null here becomes the unquoted keyword NULL.
        if (object == null) {
            return "NULL";
        }

        if (object instanceof String) {
            return formatString((String) object);
        } else if (object instanceof Date) {
            return formatDate((Date) object);
        } else if (object instanceof Boolean) {
            return formatBoolean((Boolean) object);
        } else {
            // Numbers and other types are returned unchanged, not converted to strings.
            return object;
        }
    }

    //---------------------------------------- Main()

    public static void main(String[] args) {
        InsertStatement statement = new InsertStatement("People");


        statement.addField("LastName", "Doe");
        statement.addField("Age", 30);


        System.out.println(statement);

    }
}
