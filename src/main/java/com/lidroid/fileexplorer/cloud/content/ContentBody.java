/*
 * Contract for a body that writes itself to an OutputStream, reports a file name and accepts a
 * MultipartEntity.CallBackInfo.
 */
package com.lidroid.fileexplorer.cloud.content;

import com.lidroid.fileexplorer.cloud.MultipartEntity;

import java.io.OutputStream;

public interface ContentBody extends ContentDescriptor
{

  public abstract void writeTo(OutputStream outputstream);

  public abstract String getFilename();
  
  public abstract void setCallBackInfo(MultipartEntity.CallBackInfo cbinfo);
  

}
