package com.lidroid.fileexplorer.service;

public interface FileService$Listener {
    void onProgressUpdate();

}
