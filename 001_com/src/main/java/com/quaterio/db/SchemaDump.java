package com.quaterio.db;

import java.awt.Component;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.JOptionPane;
import javax.swing.ProgressMonitor;

/**
This class can be used to create a backup of a database in a format that can be
used to restore the database.
*/

public class SchemaDump implements Runnable
{
	protected PrintStream		output =	null;

   private Component parent;
   private Database database;
   private ArrayList tables;
   private String filename;
   private boolean useColumnNames;
   
	public SchemaDump(Component parent, Database database, PrintStream p)
	{
		this.parent =	parent;
		this.database = database;
		output =	p;
		
	}
	
	public SchemaDump(Component parent, Database database, ArrayList tables,
                    boolean namedColumns, final String filename, PrintStream p)
   {
		this.parent =	parent;
		this.database = database;
		this.tables = tables;
		this.useColumnNames = namedColumns;
      this.filename = filename;
   	output =	p;

		// Falls back to System.out when no stream is passed.
		defaultOutput();
	}

	private void defaultOutput()
	{
		if( output == null ){
			output = System.out;
		}
	}

	public static void main( String[] args)
	{
	}
	
	public void execute()
	{
		PrintStream out = null;
		try {
         // A filename is required here; the three-argument constructor leaves it null, so call
         // setFilename first.
         out = new PrintStream(new FileOutputStream(filename));
         
         // A null list means every table in the database is dumped.
         if( tables == null )
            tables = database.getTables();

			int i;

			//	go thru all the tables and build up an insert statement
			//	so I can re-insert all the data into the table.
			
         int progress = 0;
         ProgressMonitor pm = null;
         
         if ( parent != null ){
            // The monitor is shown only when a parent component is given, and its range is the
            // number of tables.
            pm = new ProgressMonitor( parent, "Creating Database Schema", "",
                                     0, tables.size() );
   		   pm.setMillisToPopup( 0 );
         }

			Iterator it = tables.iterator();
			while( it.hasNext() ){
				// The list must hold table names as Strings.
				String tableName = (String)it.next();

				//	now I have a table with columns, build up a query string
				//	in order to get at all the data that 
				//	is in the current database in that table.
				String	query =	"SELECT * FROM " + tableName;
				ResultSet	result	= database.executeQuery(query);
				
				ResultSetMetaData md = result.getMetaData();
				
				int numColumns = md.getColumnCount();
				

				//	the result set gives me the name and values of all the
				//	columns that I am trying to grab at, and I
				//	will build up arrays of name values from this.
				String columns[] = null;

            if ( useColumnNames ){
   				columns =  new String[numColumns];
   				
   				for(i=0;i<numColumns;i++){
   					// JDBC column indexes start at 1, hence i+1.
   					columns[i] = md.getColumnName(i+1);
   				}
            }   				

				int colTypes[]	= new int[numColumns];
				
				for(i=0;i<numColumns;i++){
					
					colTypes[i] = md.getColumnType(i+1);
				}
				
				String	insertTableStatement =	"INSERT INTO " + tableName + " ";
				
				//	Spit out the stuff for naming the columns in the table
				if( useColumnNames == true ){
					insertTableStatement += "(";
					
					for(i=0;i<columns.length;i++)	{
						if( i!=0 ){
							insertTableStatement +=	", ";
						}
						
						insertTableStatement += columns[i];
					}
			
					insertTableStatement += ")";
					
				}
				
				insertTableStatement += " VALUES (";
			
				//	Read in the result set, and spit out the insert statements
				//	for each row in the result set for this one table.
				while( result.next() ){
				
					String	insertStatement =	"";
				
					
					for(i=0;i<colTypes.length;i++){
						if( i != 0){
							insertStatement	+=	", ";
						}
						switch(colTypes[i]){
							case Types.CHAR:
							case Types.VARCHAR:
							case Types.LONGVARCHAR:
							case Types.DATE:
							case Types.TIME:
							case Types.TIMESTAMP:
							// Columns with type code 100 are quoted and escaped the same way as
							// text and date columns.
							case 100:
                     
								String	val	= result.getString(i+1);
								
								// SQL NULL values are written unquoted
								if( val == null ){
									// Concatenating a null String appends the text null, which the
									// restore reads as the SQL NULL keyword.
									insertStatement	+= val;
								} else {
									insertStatement	+= "'" + this.escapeQuotes(val)	+ "'";
								}
								break;
		
							default:
								// Other types are written unquoted, just as getString returns
								// them, so a NULL value here also becomes the word null.
								insertStatement	+= result.getString(i+1);
								break;
						}
					}
	
					insertStatement +=	");\n";
				
					// Each row gives one line such as INSERT INTO t (a, b) VALUES (1, 'x');
					out.print( insertTableStatement + insertStatement );
				}
				// Closing the statement closes its result set too.
				result.getStatement().close();
	
				if( pm != null )
					pm.setProgress( progress++ );
				
				out.print("\n\n");
				
			}
	
			out.close();
			
			if( pm != null )
				pm.close();				
			
		} catch (Exception e) {
			// Any failure stops the whole dump. It is shown in a message, so a file cut short is
			// not taken for a finished export.
			e.printStackTrace();
			JOptionPane.showMessageDialog( parent, "Export failed: " + e.getMessage(),
					"Database Export", JOptionPane.ERROR_MESSAGE );
		} finally {
			if( out != null )
				out.close();
		}
	}
	



	/**
	This method returns a copy of the string with each
	single quote escaped by doubling it.  This 
	has been set up because single quote marks 
	'Can't say my name'  are not allowed into database table columns 
	unless they are escaped.
	@see	java.lang.String	
	*/
	private	String escapeQuotes(String in)	
	{
		int	i;
		int len	= in.length();
		StringBuffer buf = new StringBuffer( len );
		
		for(i=0;i<len;i++){
			char c = in.charAt(i);
			
			// Each single quote is doubled, so it's becomes it''s.
			if(	c	== '\'' )
				buf.append(	"'");
				
			buf.append(	c );
		}
		
		return buf.toString();
	}	

	/**
	 * Lets the dump run on its own thread.
	 */
	public void run()
   {
		execute();
	}

	/**
    * @return Returns the tables.
    */
   public ArrayList getTables()
   {
      return tables;
   }
   /**
    * @param tables The tables to set.
    */
   public void setTables(ArrayList tables)
   {
      this.tables = tables;
   }
   /**
    * @return Returns the filename.
    */
   public String getFilename()
   {
      return filename;
   }
   /**
    * @param filename The filename to set.
    */
   public void setFilename(String filename)
   {
      this.filename = filename;
   }
	/**
    * @return Returns the useColumnNames.
    */
   public boolean isUseColumnNames()
   {
      return useColumnNames;
   }
	/**
    * @param useColumnNames The useColumnNames to set.
    */
   public void setUseColumnNames(boolean useColumnNames)
   {
      this.useColumnNames = useColumnNames;
   }
}
