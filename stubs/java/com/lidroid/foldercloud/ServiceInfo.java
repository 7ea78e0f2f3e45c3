package com.lidroid.foldercloud;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.preference.Preference;

import com.lidroid.fileexplorer.cloud.CloudServiceInfo;
import com.lidroid.oauth.OAuthConfig;

/**
 * Stand-in for a cloud provider plugin (a separate package sharing the app's user id, no real one
 * exists here): "Folder Cloud", whose accounts keep their files in a folder on this machine (see
 * FolderDrive). The app finds it as {@code <package>.ServiceInfo} and loads the classes it names.
 */
public class ServiceInfo extends CloudServiceInfo {

    static final String LABEL = "Folder Cloud";

    static final int COLOR = 0xff3f7fbf;

    public ServiceInfo(Context context) {
        super(context);
    }

    @Override
    public String getId() {
        return "foldercloud";
    }

    @Override
    public Drawable getIcon() {
        return new ColorDrawable(COLOR);
    }

    @Override
    public String getLabel() {
        return LABEL;
    }

    @Override
    public String getServiceClassName() {
        return FolderCloudService.class.getName();
    }

    @Override
    public String getApiClassName() {
        return FolderApi.class.getName();
    }

    @Override
    public OAuthConfig getOAuthConfig() {
        return new OAuthConfig("foldercloud-app", "", "foldercloud://callback", "files");
    }

    @Override
    public String getPreferenceName() {
        return null;
    }

    @Override
    public String getPreferenceKey() {
        return null;
    }

    @Override
    public boolean hasPreference() {
        return false;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        return false;
    }
}
