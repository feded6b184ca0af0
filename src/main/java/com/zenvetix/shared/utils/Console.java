/*
 * Prefixes a message with its alert level and prints it to standard output.
 */
package com.zenvetix.shared.utils;

public class Console {

    public enum Alert{INFO,WARN,ERROR};


    public static void Log(Alert alert,Object s)
    {
        // A null alert throws at the switch before anything prints.
        String l = "";
        switch(alert)
        {
            case INFO:l = "[INFO] "+s;break;
            case WARN:l = "[WARN] "+s;break;
            case ERROR:l = "[ERROR] "+s;break;
        }
        System.out.println(l);
    }

}
