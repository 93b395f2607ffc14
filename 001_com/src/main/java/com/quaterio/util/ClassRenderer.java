package com.quaterio.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintStream;

/**
 * <p>Helper class for dynamic code generation.  Instances of this object
 * consist of a String object which contains the rendered contents of the Java
 * class, and methods to write parts of the Java file.</p>
 *
 * <p>To create and use a ClassRenderer to render a class you have to follow these
 * basic steps:</p>
 *
 * <ul>
 *   <li>Create the class: <code>ClassRenderer renderer = new ClassRenderer();</code></li>
 *   <li>Optionally write a file header: <code>renderer.addDefaultCVSFileHeaderComment();</code></li>
 *   <li>Optionally write a class header: <code>renderer.addDefaultClassHeaderComment(...)</code></li>
 *   <li>Optionally set the package: <code>renderer.setPackageName( "com.quaterio.util" );</code></li>
 *   <li>Add the imports: <code>renderer.addImport( "java.util.List" );</code></li>
 *   <li>Setup the class header: <code>renderer.setClassHeader( "myClass", "MySuperClass", null )</code></li>
 *   <li>Create constants: <code>renderer.addConstant( int.class, "LISTING_1", "1", false );</code></li>
 *   <li>Adding a variable: <code>renderer.addVariable( String.class, "myString", "Hi There", false, null, null );</code></li>
 *   <li>Adding a default constructor: <code>renderer.addDefaultConstructor()</code></li>
 *   <li>Adding a custom constructor: <code>renderer.addConstructor(...)</code></li>
 *   <li>Adding a method: <code>renderer.addMethod(...)</code></li>
 *   <li>Write the file: <code>renderer.writeToFile(...)</code></li>
 *   <li>Or get it as a String object: <code>renderer.getObject()</code>
 * </ul>
 *
 * <p><strong>Methods and Constructor Bodies:</strong><br>
 * The body of a method or a constructor is passed as a String to the
 * addMethod() or addConstructor() methods.  For example:</p>
 *
 * <blockquote><pre>

          String methodCode = "if (args.length > 0) {\n" +
                              "    for (int i = 0; i &lt; args.length; i++) {\n" +
                              "        System.out.println( \"Hi there \" + args[i] + \"!\" );\n" +
                              "    }\n" +
                              "}\n";

          renderer.addMethod( ClassRenderer.ACCESS_PUBLIC, void.class, "main",
                              new String[] { "String[]" }, new String[] {"args"}, null, methodCode );

 * </pre></blockquote>
 *
 */
public class ClassRenderer {

  // Public Variables:
  public static final String ACCESS_PUBLIC     = "public";
  public static final String ACCESS_PRIVATE    = "private";
  public static final String ACCESS_PROTECTED  = "protected";

  // Private Variables:
  private String fileHeaderComment = "";
  private String classHeaderComment = "";
  private String packageName = "";
  private StringBuffer  imports = new StringBuffer();
  private StringBuffer  classHeader = new StringBuffer();
  private String className = "MyClass";
  private StringBuffer  constants = new StringBuffer();
  private StringBuffer  variables = new StringBuffer();
  private StringBuffer  constructors = new StringBuffer();
  private StringBuffer  methods = new StringBuffer();
  private String closingBrace = "}";
  private PrintStream printStream = null;

  //====================================================================================
  //  Default constructor.
  //====================================================================================
  public ClassRenderer() {
    initialize();
  }

  //====================================================================================
  //  Initializes the object architecture.
  //====================================================================================
  private void initialize() {
    imports.append("\n");
    classHeader.append("\n");
    // Gives a header with the default class name, so toString() produces a class declaration even
    // if setClassHeader is never called.
    setClassHeader( className, null, null );
    constants.append("\n    // constants\n");
    variables.append("\n    // variables\n");
    constructors.append("\n");
    methods.append("\n");
    // All progress and error messages from this instance go to this stream, System.out by default.
    if ( printStream == null ) printStream = System.out;
  }

  //====================================================================================
  //  Adds the standard CVS file header comment.
  //====================================================================================
  public void addDefaultCVSFileHeaderComment() {
    fileHeaderComment =    "/*\n";
    fileHeaderComment +=   " * $Author: jdoe $\n";
    fileHeaderComment +=   " * $RCSfile: ClassRenderer.java,v $\n";
    fileHeaderComment +=   " * $Revision: 1.16 $\n";
    fileHeaderComment +=   " * $Date: 2002/10/18 23:34:55 $\n";
    fileHeaderComment +=   " */\n\n";
  }

  //====================================================================================
  //  Adds the standard class header comment.
  //====================================================================================
  public void addDefaultClassHeaderComment(String title, String description, String author, String version, boolean putModified ) {
    classHeaderComment =   "\n/**\n";
    classHeaderComment +=  " * " + title + "<br>\n";
    if ( putModified ) {
        classHeaderComment +=  " * CVS last modified: $Date: 2002/10/18 23:34:55 $<br>\n";
    }
    classHeaderComment +=  " * " + description + "\n";
    classHeaderComment +=  " *\n";
    classHeaderComment +=  " * @author " + author + "\n";
    classHeaderComment +=  " * @version " + version + "\n";
    classHeaderComment +=  " */\n\n";
  }

  //====================================================================================
  //  Sets the class header comment.
  //====================================================================================
  public void setClassHeaderComment( String comment ) {
    // The comment is stored as given, with no comment markers added, followed by two newlines.
    classHeaderComment = comment + "\n\n";
  }

  //====================================================================================
  //  Sets the package name for the file.
  //====================================================================================
  public void setPackageName( String packageName ) {
    // Pass the bare name. Example: "com.quaterio.util" gives "package com.quaterio.util;".
    this.packageName = "package " + packageName + ";\n";
  }

  //====================================================================================
  //  Adds the specified fully packaged import to the file
  // (for example "java.io" or "java.awt")
  //====================================================================================
  public void addImport(String importName) {
    // Each call adds one import line in call order. Duplicates are not filtered.
    imports.append("import " + importName + ";\n");
  }

  //====================================================================================
  //  Sets up the class declaration line, with optional extends and implements
  // clauses.
  //====================================================================================
  public void setClassHeader( String className, String extendsClause, String[] interfaces ) {
    // This replaces any earlier header. The extends part carries a trailing space. Example:
    // ("Foo", "Bar", {"A", "B"}) gives "public class Foo extends Bar  implements A, B {".
    classHeader = new StringBuffer();
    classHeader.append("\n");
    this.className = className;
    String extendsString = "";
    String implementsString = "";
    if (extendsClause!=null && !extendsClause.equals("")) {
        extendsString = " extends " + extendsClause + " ";
    }
    if (interfaces!=null && !interfaces.equals("")) {
        implementsString = " implements ";
        for ( int i = 0; i < interfaces.length; i++ ) {
          if ( i > 0 ) implementsString += ", ";
          implementsString += interfaces[i];
        }
    }
    classHeader.append("public class " + className);
    classHeader.append(extendsString);
    classHeader.append(implementsString);
    classHeader.append(" {\n");
  }

  //====================================================================================
  //  Adds a constant declaration to the class, quoting String values.
  //====================================================================================
  public void addConstant( Class datatype, String name, Object value ) {
    addConstant( datatype, name, value, true );
  }

  //====================================================================================
  //  Adds a constant declaration to the class.  String values are quoted only
  // when addQuotes is true.
  //====================================================================================
  public void addConstant( Class datatype, String name, Object value, boolean addQuotes ) {
    String valueStr = "";
    // Non-String values, and Strings with addQuotes false, are written through toString(). A null
    // value throws NullPointerException. Example: value "1" with addQuotes false gives "LISTING_1
    // = 1;".
    if ( value instanceof String && addQuotes ) {
        valueStr = "\"" + value + "\"";
    } else {
        valueStr = value.toString();
    }
    constants.append("    public static final " + Util.getClassName(datatype) + " " + name + " = " + valueStr + ";\n");
  }

  //====================================================================================
  //  Add a variable declaration to the class.  All variables declared here are
  // private.
  //====================================================================================
  public void addVariable( Class datatype, String name ) {
    addVariable(datatype, name, null, false, null, null);
  }

  //====================================================================================
  //  Add a variable declaration to the class.  All variables declared here are
  // private.
  //====================================================================================
  public void addVariable( Class datatype, String name, boolean addAccessors ) {
    addVariable(datatype, name, null, addAccessors, null, null );
  }

  //====================================================================================
  //  Add a variable declaration to the class.  All variables declared here are
  // private.
  //====================================================================================
  public void addVariable( Class datatype, String name, Object defaultValue, boolean addAccessors, Object maxlength, String extraSetterCode ) {
    String value = "";
    if ( defaultValue != null ) {
      value = "";
      // String defaults are always quoted here; there is no addQuotes switch as addConstant has.
      // Example: "Hi There" gives `private String myString = "Hi There";`.
      if ( defaultValue instanceof String ) {
        value = "\"" + defaultValue + "\"";
      } else {
        value = defaultValue.toString();
      }
    }
    printStream.println("Adding variable: " + datatype + " " + name);
    // The check runs after the progress message and before anything is appended. A null datatype
    // leaves the variables buffer unchanged.
    if ( datatype == null ) {
        String errorMsg = "Invalid datatype for variable: " + name;
        printStream.println( errorMsg );
        throw new IllegalArgumentException( errorMsg );
    }
    variables.append("    private " + Util.getClassName(datatype) + " " + name);
    if ( defaultValue != null ) variables.append(" = " + value);
    variables.append(";\n");
    // Accessors go into the methods buffer. They appear after all constructors and are interleaved
    // with addMethod output in call order.
    if (!addAccessors) return;
    appendAccessors( methods, datatype, name, maxlength, extraSetterCode );
  }

  //====================================================================================
  //  Appends the getter, an "is" getter for booleans, and the setter to the given
  // StringBuffer.
  //====================================================================================
  private void appendAccessors(StringBuffer buffer, Class datatype, String name ) {
    appendAccessors(buffer, datatype, name, null, null);
  }

  //====================================================================================
  //  Appends the getter, an "is" getter for booleans, and the setter to the given
  // StringBuffer.  String setters truncate to maxlength when it is given.
  //====================================================================================
  private void appendAccessors(StringBuffer buffer, Class datatype, String name, Object maxlength, String extraSetterCode ) {

    // name must not be empty, or substring(0, 1) throws StringIndexOutOfBoundsException. Example:
    // "lastName" gives getLastName and setLastName.
    String capitalVarName = name.substring(0, 1).toUpperCase() + name.substring(1);
    buffer.append("    public " + Util.getClassName(datatype) + " get" + capitalVarName + "() {\n");
    buffer.append("        return " + name + ";\n");
    buffer.append("    }\n\n");
    // Booleans, primitive or wrapper, get both a get and an is getter. getGetterMethodName reports
    // the is form for them.
    if ( datatype == booleanType || datatype==boolean.class ) {
        buffer.append("    public " + Util.getClassName(datatype) + " is" + capitalVarName + "() {\n");
        buffer.append("        return " + name + ";\n");
        buffer.append("    }\n\n");
    }
    buffer.append("    public void" + " set" + capitalVarName + "(" + Util.getClassName(datatype) + " " + name + ") {\n");
    // Truncation code is generated only for exactly String.class with a maxlength. Example:
    // maxlength 30 emits a check of length() > 30 and substring(0,30).
    if (datatype==stringType && maxlength!=null ) {
        buffer.append("        if (" + name + ".length() > " + maxlength + ") {\n");
        buffer.append("            this." + name + " = " + name + ".substring(0," + maxlength + ");\n");
        buffer.append("        } else {\n");
        buffer.append("            this." + name + " = " + name + ";\n");
        buffer.append("        }\n");
    } else {
      buffer.append("        this." + name + " = " + name + ";\n");
    }
    if (extraSetterCode != null) {
        // extraSetterCode is inserted verbatim after the assignment, with its first line indented
        // by eight spaces.
        buffer.append("\n        " + extraSetterCode + "\n");
    }
    buffer.append("    }\n\n");
  }

  //====================================================================================
  //  Returns the name of the getter method for the given variable, data type is needed
  // since if it is a "boolean" it will use an "is" prefix, where the typical
  // getter is a "get" prefix.
  //====================================================================================
  public String getGetterMethodName( Class datatype, String name ) {
    String capitalVarName = name.substring(0, 1).toUpperCase() + name.substring(1);
    if ( datatype == booleanType || datatype==boolean.class ) {
        return "is" + capitalVarName;
    } else {
        return "get" + capitalVarName;
    }
  }

  //====================================================================================
  //  Returns the name of the setter method for the given variable.
  //====================================================================================
  public String getSetterMethodName( String name ) {
    String capitalVarName = name.substring(0, 1).toUpperCase() + name.substring(1);
    return "set" + capitalVarName;
  }

  //====================================================================================
  //  Adds a default constructor to the output file.
  //====================================================================================
  public void addDefaultConstructor() {
    addConstructor( null, null, null, false, false );
  }

  //====================================================================================
  //  Adds a constructor to the file.
  //====================================================================================
  public void addConstructor( Class[] dataTypes, String[] paramNames) {
    addConstructor( dataTypes, paramNames, null, false, false );
  }

  //====================================================================================
  //  Adds a constructor to the file.
  //====================================================================================
  public void addConstructor( Class[] dataTypes, String[] paramNames, String[] exceptions, boolean callSuper, boolean saveToFields) {
    // A null type array is passed on as null, which gives a constructor with no parameters.
    if ( dataTypes==null ) {
        addConstructor(null, paramNames, exceptions, null, callSuper, saveToFields);
        return;
    }
    String[] typeNames = new String[dataTypes.length];
    for ( int i = 0; i < dataTypes.length; i++ ) {
        typeNames[i] = Util.getClassName(dataTypes[i]);
    }
    addConstructor(typeNames, paramNames, exceptions, null, callSuper, saveToFields);
  }

  //====================================================================================
  //  Adds a constructor to the file.
  //====================================================================================
  public void addConstructor( String[] dataTypes, String[] paramNames, String[] exceptions, String body, boolean callSuper, boolean saveToFields) {
    String params = "";
    String args = "";
    // Parameters are emitted only when both arrays are non-null and of equal length. Otherwise the
    // constructor has an empty parameter list, and a super call gets no arguments.
    if ( dataTypes!=null && paramNames!=null && dataTypes.length == paramNames.length ) {
        for ( int i = 0; i < dataTypes.length; i++ ) {
            if ( i > 0 ) {
                params += ", ";
                args += ", ";
            }
            params += dataTypes[i] + " " + paramNames[i];
            args += paramNames[i];
        }
    }
    String exceptionString = "";
    if (exceptions!=null) {
        for (int i=0; i<exceptions.length; i++) {
            if ( i > 0 ) { exceptionString += ", "; }
            else exceptionString += " throws ";
            exceptionString += exceptions[i];
        }
    }
    // The constructor name is the className current at this call. Call setClassHeader first;
    // constructors added earlier keep the earlier name.
    constructors.append("    public " + className + "(" + params + ")" + exceptionString + " {\n");
    if (callSuper) {
        constructors.append("        super(" + args + ");\n");
    }
    // paramNames must be non-null when saveToFields is true. Each parameter is assigned to a field
    // of the same name, whatever the length check above decided.
    if ( saveToFields ) {
        for (int i=0; i<paramNames.length; i++) {
            constructors.append("        this." + paramNames[i] + " = " + paramNames[i] + ";\n");
        }
    }
    if ( body != null ) {
        // The body is indented only on its first line and no newline is added. A body without a
        // trailing newline puts the closing brace on its last line.
        if (!body.equals("")) constructors.append("        " + body);
    }
    constructors.append("    }\n\n");
  }

  //====================================================================================
  //  Adds a method to the file.
  //====================================================================================
  public void addMethod( String access, Class returnType, String name, String[] dataTypes,
                         String[] paramNames, String throwsClause, String body ) throws IllegalArgumentException {
    // A null returnType is written as void.
    if ( returnType==null ) { returnType = void.class; }
    addMethod( access, Util.getClassName(returnType), name, dataTypes, paramNames, throwsClause, body );
  }

  //====================================================================================
  //  Adds a method to the file.
  //====================================================================================
  public void addMethod( String access, String returnType, String name, String[] dataTypes,
                         String[] paramNames, String throwsClause, String body ) throws IllegalArgumentException {

    // Access is lowercased before the check, so "PUBLIC" is accepted. A null access throws
    // NullPointerException.
    access = access.toLowerCase();
    String params = "";
    if (!access.equals(ACCESS_PUBLIC) && !access.equals(ACCESS_PRIVATE) && !access.equals(ACCESS_PROTECTED) ) {
        throw new IllegalArgumentException("Invalid access type.  Use public, protected, or private");
    }
    if ( dataTypes!=null && paramNames!=null && dataTypes.length == paramNames.length ) {
        for ( int i = 0; i < dataTypes.length; i++ ) {
            if ( i > 0 ) {
                params += ", ";
            }
            params += dataTypes[i] + " " + paramNames[i];
        }
    }
    // Example: "IOException" gives "throws IOException {". null gives just "{".
    if (throwsClause==null) throwsClause = "";
    else throwsClause = "throws " + throwsClause + " ";
    methods.append("    " + access + " " + returnType + " " + name + "(" + params + ") " + throwsClause + "{\n");
    // Unlike constructor bodies, method bodies go through Util.tabInText with level 2, and a
    // newline is always added after them.
    methods.append(Util.tabInText(body,2) + "\n");
    methods.append("    }\n\n");
  }

  //====================================================================================
  //  Returns the rendered class (concrete object) as a String object, just like calling
  // toString().
  //====================================================================================
  public String getObject() {
    return toString();
  }

  /**
   * Writes the rendered class to the specified file.
   *
   * @param   filename      The path and filename to write the file to.
   *
   * @return  Boolean value indicating if the file was written.
   */
  public boolean writeToFile(String filename) {
    return writeToFile( new File(filename) );
  }

  //====================================================================================
  //  Method to write the file to the file system.
  //====================================================================================
  public boolean writeToFile(File file) {
    // print without a newline, so "completed!" or the error message follows on the same line.
    printStream.print("Writing file: " + file.getPath());
    try {
        // Any exception while opening or writing is reported to printStream and gives false.
        PrintStream printer = new PrintStream(new FileOutputStream(file));
        printer.print( toString() );
        printer.close();
    }
    catch (Exception e) {
        printStream.println("Error writing file: " + e.getMessage());
        e.printStackTrace();
        return false;
    }
    printStream.println("   completed!");
    return true;
  }

  //====================================================================================
  //  Returns the entire file as a String object.
  //====================================================================================
  public String toString() {
    // Sections always come out in this fixed order, whatever order the add and set methods were
    // called in. The output ends with the closing brace and no newline.
    StringBuffer returnString = new StringBuffer();
    returnString.append(fileHeaderComment);
    returnString.append(packageName);
    returnString.append(imports);
    returnString.append(classHeaderComment);
    returnString.append(classHeader);
    returnString.append(constants);
    returnString.append(variables);
    returnString.append(constructors);
    returnString.append(methods);
    returnString.append(closingBrace);
    return returnString.toString();
  }

  //====================================================================================
  //  Adds underscores to separate combindedIntoThis and appends them together
  // so combindedIntoThis becomes COMBINDED_INTO_THIS.
  //====================================================================================
  public static String formatConstant(String replaceThis) {
    // An underscore is added only after a character that is not uppercase and is followed by an
    // uppercase one. Runs of capitals stay together. Examples: "carrierID" gives "CARRIER_ID",
    // "lastNameID" gives "LAST_NAME_ID", "IDCode" gives "IDCODE", "a1B" gives "A1_B".
    StringBuffer newName = new StringBuffer();
    for (int i=0; i<replaceThis.length(); i++) {
        newName.append(Character.toUpperCase(replaceThis.charAt(i)));
        char currentChar = replaceThis.charAt(i);
        // A space marks the end of the input. A real space in the input also suppresses the
        // underscore check for the character before it.
        char nextChar = ' ';
        if ( i+1 < replaceThis.length() ) {
            nextChar = replaceThis.charAt(i+1);
        }
        if ( Character.isUpperCase(currentChar) ) {
            continue;
        } else if ( nextChar == ' ' ) {
            continue;
        } else if ( Character.isUpperCase(nextChar) ) {
            newName.append( "_" );
        }
    }
    return newName.toString();
  }

  /**
   * Returns the given value formatted as a literal of the specified datatype,
   * or a default literal if no value is given.
   */
  public static String formatDefaultValue( Class datatype, String value) {
    String returnValue = "";
    // For String, null or any case of "null" gives an empty quoted literal. Other values are
    // quoted as given.
    if ( datatype == stringType ) {
        returnValue = (value==null || value.toUpperCase().equals("NULL"))? "\"\"" : "\"" + value + "\"";
    } else if ( datatype==int.class || datatype==integerType || datatype==long.class ||
                datatype==float.class || datatype==floatType ||
                datatype==double.class || datatype==doubleType ) {
        // For numeric types, null or "" gives "0". Any other value is returned verbatim, without
        // validation.
        returnValue = (value==null || value.equals(""))? "0" : value;
    } else if ( datatype==char.class || datatype==characterType ) {
        returnValue = (value==null || value.equals(""))? "''" : "'" + value + "'";
    } else if ( datatype==boolean.class || datatype==booleanType ) {
        returnValue = (value==null || value.equals(""))? "false" : value;
    } else if ( !datatype.isPrimitive() ) {
        returnValue = "null";
    }
    return returnValue;
  }

  /**
   * Returns the package found in the specified file object.  Assumes that the
   * file path contains "src".<br>
   * Example:<br>
   * Given:  "c:/jdc/src/com/quaterio/db/framework/objects".<br>
   * Returns:  "com.quaterio.db.framework.objects"
   *
   * @param   filePath      The relative or absolute path to the directory where
   *                        the package is found.
   *
   * @return  The name of the package (blank String object if none).
   */
  public static String getPackageFromFilePath(String filePath) {
    return getPackageFromFilePath(filePath, "src");
  }

  /**
   * Returns the package of the directory specified by "filePath", taken from
   * the part of the path after "parentDirectory" (for example "src").  Path
   * separators become dots; if the parent directory is not found the whole
   * path is converted.<br>
   * Example:<br>
   * Given:     parentDirectory = "src"<br>
   * Given:     "c:/jdc/src/com/quaterio/db/framework/objects"<br>
   * Returns:  "com.quaterio.db.framework.objects"
   *
   * @param   filePath      The relative or absolute path to the directory where
   *                        the package is found.
   *
   * @param   parentDirectory   The name of the directory to remove the subdirectories
   *                            from. Usually "src".
   *
   * @return  The name of the package (blank String object if none).
   */
  public static String getPackageFromFilePath(String filePath, String parentDirectory) {
    String returnPackage = "";
    String strippedDir = "";
    if (filePath==null || filePath.equals("") ) {
        returnPackage = "";
    } else {
        // Both '\\' and '/' become dots on every platform, so mixed separators still give a dotted
        // name.
        for ( int i = 0; i < filePath.length(); i++ ) {
            if (filePath.charAt(i)=='\\' || filePath.charAt(i)=='/') {
                returnPackage += '.';
            } else {
                returnPackage += filePath.charAt(i);
            }
        }

        // Only the first occurrence of parentDirectory in the dotted path counts, even inside a
        // longer segment name. An index of 0 (a path starting with it) is not stripped. Example:
        // "c:/jdc/src/com/quaterio" becomes "c:.jdc.src.com.jdc"; "src" is at 7, and substring(10)
        // leaves ".com.quaterio".
        int defaultIndex = returnPackage.indexOf(parentDirectory);
        if ( defaultIndex > 0 ) {
            strippedDir = returnPackage.substring( defaultIndex + parentDirectory.length() );
        } else {
            strippedDir = returnPackage;
        }
        // strip a Windows drive letter such as "c:":
        if ( strippedDir.length() >=2 && strippedDir.charAt(1) == ':' ) {
            strippedDir = strippedDir.substring(2);
        }
        // Removes the single dot left by the separator after the parent directory or drive letter,
        // so ".com.quaterio" becomes "com.quaterio".
        if ( strippedDir.length()>0 && strippedDir.charAt(0) == '.' ) {
            strippedDir = strippedDir.substring(1);
        }
        returnPackage = strippedDir;
    }
    // Removes one trailing dot left by a trailing separator, so "c:/jdc/src/com/" yields "com". An
    // empty path skips this because returnPackage is empty.
    if ( returnPackage.length()>0 && strippedDir.charAt(returnPackage.length()-1) == '.' ) {
        returnPackage = returnPackage.substring(0, returnPackage.length()-1);
    }
    return returnPackage;
  }

  /**
   * Returns the method call for converting an object to a primitive.
   */
  public static String getObjectToPrimitiveMethod(Class datatype) {
    String objConverter = "";
    // Classes are compared by identity, so subclasses and unlisted types fall to the cast.
    // Example: java.lang.Long gives "(java.lang.Long)".
    if ( datatype == integerType ) {
        objConverter = "asInt";
    } else if ( datatype == stringType ) {
        objConverter = "asString";
    } else if ( datatype == floatType ) {
        objConverter = "asFloat";
    } else if ( datatype == dateType ) {
        objConverter = "asDate";
    } else if ( datatype == doubleType ) {
        objConverter = "asDouble";
    } else if ( datatype == characterType ) {
        objConverter = "asChar";
    } else if ( datatype == booleanType ) {
        objConverter = "asBoolean";
    } else if ( datatype == calendarType ) {
        objConverter = "asCalendar";
    } else {
        // do a cast if there is no available object conversion method:
        objConverter = "(" + datatype.getName() + ")";
    }
    return objConverter;
  }

  //====================================================================================
  //  Quick test of the formatConstant() method.
  //====================================================================================
  public static void main(String[] args) {
    // Expected output: ID, CARRIER_ID, LAST_NAME_ID.
    System.out.println( formatConstant("ID") );
    System.out.println( formatConstant("carrierID") );
    System.out.println( formatConstant("lastNameID") );
  }

  //======================================================================================
  // Returns the value of the fileHeaderComment object.
  // @Return String
  //======================================================================================
  public String getFileHeaderComment() {
    return fileHeaderComment;
  }

  //======================================================================================
  // Sets the value of the fileHeaderComment object.
  // @param-  String
  //======================================================================================
  public void setFileHeaderComment( String fileHeaderComment ) {
      this.fileHeaderComment = fileHeaderComment + "\n\n";
  }

  //======================================================================================
  // Common Datatype Objects
  //======================================================================================
  static Class booleanType = Boolean.class;
  static Class stringType = String.class;
  static Class integerType = Integer.class;
  static Class floatType = Float.class;
  static Class doubleType = Double.class;
  static Class characterType = Character.class;
  static Class dateType = java.util.Date.class;
  static Class calendarType = java.util.Calendar.class;


}
