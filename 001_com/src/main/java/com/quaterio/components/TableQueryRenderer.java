package com.quaterio.components;

public interface TableQueryRenderer {

    public String getSelectClause();

    public String getEndQuery();

    /**
     * Returns a list of Class types
     */
    public Class[] getTypes();

}
