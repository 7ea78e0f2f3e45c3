/*
 * A Serializable record of one plugin download, stored through the DAO annotations with each field
 * mapped to the column named in its DAOField.
 */
package com.lidroid.fileexplorer.model;

import com.lidroid.annotation.DAOField;
import com.lidroid.annotation.DAOTable;

import java.io.Serializable;

@DAOTable
public class PluginDownloadRecord implements Serializable {
    /**
     * Serialized copies made with a different serialVersionUID fail to deserialize into this
     * class.
     */
    private static final long serialVersionUID = 2L;


    @DAOField(name = "packName")
    public String packName;

    @DAOField(name = "url")
    public String url;

    @DAOField(name = "path")
    public String path;

    @DAOField(name = "versions")
    public String versions;


    public String getPackName() {
        return packName;
    }

    public String getPath() {
        return path;
    }

    public String getUrl() {
        return url;
    }

    public String getVersions() {
        return versions;
    }

    public void setPackName(String packName) {
        this.packName = packName;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVersions(String versions) {
        this.versions = versions;
    }
}
