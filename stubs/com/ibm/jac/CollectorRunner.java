/*
 * Stand-in for the host program that loads a collector: it creates the collector named by the
 * first argument, hands it the NAME=VALUE parameter values that follow, prints what the host
 * reads from it and the rows that executeV2 returns.
 */
package com.ibm.jac;

import java.util.Arrays;
import java.util.Vector;

public class CollectorRunner
{
    public static void main (String [] args) throws Exception
    {
        CollectorV2 collector = (CollectorV2) Class.forName(args[0]).getDeclaredConstructor().newInstance();

        for (int i = 1; i < args.length; i++)
        {
            String name = args[i].substring(0, args[i].indexOf('='));
            Vector values = collector.getParameterValues(name);
            values.addElement(args[i].substring(name.length() + 1));
            collector.setParameterValues(name, values);
        }

        System.out.println("Release: " + collector.getReleaseNumber());
        System.out.println("Compatible OS: " + Arrays.toString(collector.getCompatibleOS()));
        System.out.println(collector.getDescription());
        System.out.println("Parameters: " + collector.getParameters());

        CollectorV2.CollectorTable [] tables = collector.getTables();
        for (int i = 0; i < tables.length; i++)
        {
            System.out.print("Table " + tables[i].getName() + ":");
            for (int j = 0; j < tables[i].getColumns().size(); j++)
                System.out.print(" " + ((CollectorV2.CollectorTable.Column) tables[i].getColumns().elementAt(j)).getName());
            System.out.println();
        }

        Message [] msgs = collector.executeV2();
        for (int i = 0; i < msgs.length; i++)
        {
            System.out.println((msgs[i].text != null) ? msgs[i].text : msgs[i].tableName);
            for (int j = 0; j < msgs[i].getDataVector().size(); j++)
                System.out.println(Arrays.toString((Object []) msgs[i].getDataVector().elementAt(j)));
        }
    }
}
