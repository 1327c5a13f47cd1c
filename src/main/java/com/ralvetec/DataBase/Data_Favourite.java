/*
 * Serializable holder of three public strings, name, path and parentPath, with no logic.
 */
package com.ralvetec.DataBase;

import java.io.Serializable;

public class Data_Favourite implements Serializable {

    public String name;
    public String parentPath;

    public String path;

    public Data_Favourite() {
    }
}
