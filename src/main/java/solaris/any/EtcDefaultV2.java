package solaris.any;

import com.ibm.jac.CollectorV2;
import com.ibm.jac.Message;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.sql.Types;
import java.util.Arrays;
import java.util.StringTokenizer;
import java.util.Vector;

/**
* <p>Title: EtcDefaultV2.java</p>
*
* <p>Description: Opera Collector to collect the configuration parameters of
* of the files under the /etc/default directory.</p>
**/

public class EtcDefaultV2 extends CollectorV2
{
    private static final int RELEASE = 2;
    private static final String [] TABLENAME = {"SUN_ETC_DEFAULT_V2"};
    private static final String DESCRIPTION = "Description: " +
                                        "Collects the contents of the files in /etc/default directory.";
    private static final String [] PARAMETERS = {"FILENAME"};
    private static final String [] COMPATIBLE_OS = {"SunOS"};
    private static final String DIRECTORY = "/etc/default";
    private static final String COMMENT_CHAR = "#";

    /**
     * Each row holds the column layout of the table with the same index in TABLENAME, so both
     * arrays must keep the same length and order. Column 0 is the file name, 1 the key and 2 the
     * value.
     */
    private static final CollectorTable.Column [][] TABLE_DEFINITION =
    {
        {
            new CollectorTable.Column ("FILE", Types.VARCHAR, 256),
            new CollectorTable.Column ("KEYWORD", Types.VARCHAR, 128),
            new CollectorTable.Column ("ARGUMENT", Types.VARCHAR, 256)
        }
    };

    public EtcDefaultV2 () { }

    public String [] getCompatibleOS ()
    {
        return (COMPATIBLE_OS);
    }

    public int getReleaseNumber ()
    {
        return (RELEASE);
    }

    public String getDescription ()
    {
        return (DESCRIPTION);
    }

    /**
     * A new Vector is built on every call, so callers can change it without touching PARAMETERS.
     */
    public Vector getParameters ()
    {
        Vector vRet = new Vector();
        vRet.addAll (Arrays.asList(PARAMETERS));
        return (vRet);
    }

    public CollectorTable[] getTables ()
    {
        int i = 0, j = 0;

        CollectorTable [] tables = new CollectorTable[TABLENAME.length];

        for (i = 0; i < TABLENAME.length; i++)
        {
            tables[i] = new CollectorTable(TABLENAME[i]);

            for (j = 0; j < TABLE_DEFINITION[i].length; j++)
                tables[i].addColumn(TABLE_DEFINITION[i][j]);
        }

        return(tables);
    }

    public Message[] executeV2()
    {
        BufferedReader buff = null;
        File fObj = null;
        File [] fList = null;
        String rec = null;
        StringTokenizer st = null;
        boolean added = false;
        boolean named = false;

        this.entry(this, "executeV2");

        // Get the user specified file name.
        Vector fileNames = this.getParameterValues(PARAMETERS[0]);

        // Drop empty file names and names of files that do not exist
        if (!fileNames.isEmpty ())
        {
            for (int j = 0; j < fileNames.size(); j++)
            {
                if (((fileNames.elementAt(j) == null) ||
                    (fileNames.elementAt(j).equals(""))))
                {
                    fileNames.remove(j);
                    j--; // move the index back so that we don't miss one as the underlying list shifts
                }
                else
                {
                    named = true;

                    // Names are resolved relative to DIRECTORY, so only a bare file name is
                    // expected here.
                    fObj = new File (DIRECTORY + File.separatorChar + fileNames.elementAt(j));

                    if (!fObj.exists ())
                    {
                        this.logMessage ("HCVHC0011W", "com.ibm.jac.msg.CollectorMessages",
                                         "File {0} does not exist.", new Object[] {fileNames.elementAt(j)});

                        fileNames.remove(j);
                        j--; // move the index back so that we don't miss one as the underlying list shifts
                    }
                }
            }
        }

        CollectorTable tables[] = getTables();

        // Each header row is added as the first element of its message's data vector, ahead of any
        // data rows.
        Vector columnNames[] = new Vector[TABLENAME.length];

        Message [] msgs = new Message[TABLENAME.length];

        for (int i = 0; i < msgs.length; i++)
        {
            msgs[i] = new Message(TABLENAME[i]);
            columnNames[i] = tables[i].getColumns();
            String[] colNames = new String[columnNames[i].size()];
            for (int j = 0; j < columnNames[i].size(); j++)
                colNames[j] = ((CollectorTable.Column)columnNames[i].elementAt(j)).getName();
            msgs[i].getDataVector().addElement(colNames);
        }

        try
        {
            // get a list of all the files in the DIRECTORY.
            fObj = new File (DIRECTORY);

            // If the directory is missing, the messages are returned with their header rows only,
            // and no error message is added.
            if ((fObj.exists ()) && (fObj.isDirectory ()))
                fList = fObj.listFiles ();
            else
            {
                this.exit(this, "executeV2");
                this.logMessage("HCVSA0010W", EtcDefaultV2Messages.CLASS_NAME,
                    "The directory {0} does not exist.", new Object[]{DIRECTORY});
                return (msgs);
            }

            // Scan for all the files in the directory
            for (int i = 0; i < fList.length; i++)
            {
                // If no file name was given or the specified file name
                // matches the file name in the list
                if ((fList[i].isFile ()) &&
                    ((!named) || (fileNames.contains (fList[i].getName ()))))
                {
                    // Read the file.
                    try
                    {
                        buff = new BufferedReader (new FileReader (fList[i]));
                    }
                    catch (IOException io)
                    {
                        // Can not open the file.
                        this.logMessage("HCVHC0022W", "com.ibm.jac.msg.CollectorMessages",
                            "An error occurred opening the file {0}.", new Object[]{fList[i].getName()});
                        continue;
                    }

                    try
                    {
                        // This is reset for each file so the warning below refers only to the
                        // current file.
                        added = false;

                        while ((rec = buff.readLine ()) != null)
                        {
                            // Trim the first and last positions of the line
                            rec = rec.trim ();

                            // Skip all the comments and blank line
                            if ((rec.startsWith (COMMENT_CHAR)) || (rec.length () == 0))
                                continue;

                            // Proceed if delimeter found on the line.
                            if (rec.indexOf ('=') >= 0)
                            {
                                // The tokenizer skips empty tokens. For "KEY=" only one token
                                // exists, so ARGUMENT stays null. For "A=B=C" the row is {file, "A",
                                // "B=C"}.
                                st = new StringTokenizer (rec, "=");

                                // Now we have tokenized line.  Populate parameterName and
                                // parameterValue and add to tableEntry
                                Object [] data = new Object[columnNames[0].size()];
                                data[0] = fList[i].getName ();
                                data[1] = st.nextToken ().trim ();

                                if (st.hasMoreTokens ())
                                   data[2] = st.nextToken ("").substring (1).trim (); // rest after the first '='

                                added = true;

                                msgs[0].getDataVector().addElement(data);
                            }
                        }
                        buff.close ();

                        // Files with no "=" lines produce no rows, only this warning.
                        if (added == false)
                        {
                            this.logMessage ("HCVSA0011W", EtcDefaultV2Messages.CLASS_NAME,
                              "The file {0} does not contain any parameters.",
                              new Object[] {fList[i].getName()});
                            continue;
                        }
                    }
                    catch (IOException io)
                    {
                        // Can not read the file.
                        this.logMessage("HCVHC0023W", "com.ibm.jac.msg.CollectorMessages",
                            "An error occurred reading the file {0}.", new Object[]{fList[i].getName()});
                    }
                    catch (Exception e)
                    {
                        this.logMessage("HCVHC0000E", "com.ibm.jac.msg.CollectorMessages",
                            "The {0} collector encountered an exception in the {1} method. The following exception was not handled: {2}.",
                            new Object[]{ this.getClass().getName(), "executeV2",
                            e.getClass().getName()});
                    } /* End inner try */
                } /* End if */
            } /* End for */
        } /* End outer try */
        catch (Exception e)
        {
            stackTrace(e, this, "executeV2");
            this.exit(this, "executeV2");
            Message[] returnThis = {errorMessage("HCVHC0000E", "com.ibm.jac.msg.CollectorMessages",
                "The {0} collector encountered an exception in the {1} method. The following exception was not handled: {2}.",
                new Object[]{ this.getClass().getName(), "executeV2", e.getClass().getName()})};

            return (returnThis);
        }
        finally
        {
            try
            {
                if (buff != null)
                    buff.close ();
            }
            catch (Exception e)
            {
                // Errors on close are ignored
            }
        }

        this.exit(this, "executeV2");
        return (msgs);
    }
}
