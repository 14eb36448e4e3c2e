/*
 * Stand-in for the host framework's com.ibm.jac.Message, which is not available here.
 * It carries the rows a collector returns for one table, or the text of an error.
 */
package com.ibm.jac;

import java.util.Vector;

public class Message
{
    final String tableName;
    final Vector dataVector = new Vector();
    String text;

    public Message (String tableName)
    {
        this.tableName = tableName;
    }

    public Vector getDataVector ()
    {
        return (dataVector);
    }
}
