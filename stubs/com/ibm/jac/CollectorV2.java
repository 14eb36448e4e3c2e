/*
 * Stand-in for the host framework's com.ibm.jac.CollectorV2, which is not available here.
 * It holds only what the collectors call and what the host reads from them.
 */
package com.ibm.jac;

import java.text.MessageFormat;
import java.util.Hashtable;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.Vector;

public abstract class CollectorV2
{
    private final Hashtable parameterValues = new Hashtable();

    public abstract String [] getCompatibleOS ();

    public abstract int getReleaseNumber ();

    public abstract String getDescription ();

    public abstract Vector getParameters ();

    public abstract CollectorTable [] getTables ();

    public abstract Message [] executeV2 ();

    /** The host hands in the values given for one parameter. */
    public void setParameterValues (String name, Vector values)
    {
        parameterValues.put(name, values);
    }

    /** The values handed in for the parameter, or an empty Vector when none were. */
    protected Vector getParameterValues (String name)
    {
        Vector values = (Vector) parameterValues.get(name);
        return ((values == null) ? new Vector() : values);
    }

    protected void logMessage (String id, String bundle, String text, Object [] args)
    {
        System.err.println(format(id, bundle, text, args));
    }

    protected Message errorMessage (String id, String bundle, String text, Object [] args)
    {
        Message msg = new Message(null);
        msg.text = format(id, bundle, text, args);
        return (msg);
    }

    /** Trace points of the host; nothing is traced here. */
    protected void entry (Object obj, String method) { }

    protected void exit (Object obj, String method) { }

    protected void stackTrace (Exception e, Object obj, String method)
    {
        e.printStackTrace();
    }

    /**
     * The text under id in the bundle where both exist, else id and the default text, as the
     * host's own catalog is not rebuilt here.
     */
    private static String format (String id, String bundle, String text, Object [] args)
    {
        String pattern;
        try
        {
            pattern = ResourceBundle.getBundle(bundle).getString(id);
        }
        catch (MissingResourceException e)
        {
            pattern = id + " " + text;
        }
        return (MessageFormat.format(pattern, args));
    }

    public static class CollectorTable
    {
        private final String name;
        private final Vector columns = new Vector();

        public CollectorTable (String name)
        {
            this.name = name;
        }

        public String getName ()
        {
            return (name);
        }

        public void addColumn (Column column)
        {
            columns.addElement(column);
        }

        public Vector getColumns ()
        {
            return (columns);
        }

        public static class Column
        {
            private final String name;

            /** The host builds its table from the type and size; nothing here reads them. */
            public Column (String name, int sqlType, int size)
            {
                this.name = name;
            }

            public String getName ()
            {
                return (name);
            }
        }
    }
}
