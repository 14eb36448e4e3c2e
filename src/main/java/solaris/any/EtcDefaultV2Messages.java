/*
 * Supplies the texts for the collector's description and its two warning ids as a list resource
 * bundle, each warning text starting with its own id; the collector passes CLASS_NAME when logging
 * a missing directory or a file without parameters.
 */
package solaris.any;

import java.util.ListResourceBundle;

/**
* <p>Title: EtcDefaultV2Messages.java</p>
*
* <p>Description: Message file.</p>
**/

public class EtcDefaultV2Messages extends ListResourceBundle
{
    private static final String COPYRIGHT = "Example Confidential OCO Source Materials " +
        "5724-F82 (C) Copyright Example Corp. 2004 The source code for this program " +
        "is not published or otherwise divested of its trade secrets, irrespective " +
        "of what has been deposited with the U.S. Copyright Office.";

    /**
     * Has to equal this class's fully qualified name, since the collector hands it over as the
     * bundle name.
     */
    public static final String CLASS_NAME = "solaris.any.EtcDefaultV2Messages";

    public final static String description = "description";
    public final static String HCVSA0010W = "HCVSA0010W";
    public final static String HCVSA0011W = "HCVSA0011W";

    /** Message ids and texts of the collector */
    static private final Object[][] contents_ = {
    { description, "Description: Collects the contents of the files in the " +
      "/etc/default directory." },
    { HCVSA0010W, HCVSA0010W + " The directory {0} does not exist." },
    { HCVSA0011W, HCVSA0011W + " The file {0} does not contain any parameters." }
    };

    // Implementation of ListResourceBundle
    public Object[][] getContents ()
    {
        // The {0} in each text takes the first argument given at log time, such as the directory
        // path.
        return (contents_);
    }
}
