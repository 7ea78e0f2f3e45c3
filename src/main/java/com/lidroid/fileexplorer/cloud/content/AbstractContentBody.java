/*
 * Base for content bodies that splits its MIME type string once at construction and exposes the
 * parts. It holds a MultipartEntity.CallBackInfo that subclasses read through the protected field,
 * while writeTo and getFilename remain for subclasses.
 */
package com.lidroid.fileexplorer.cloud.content;

import com.lidroid.fileexplorer.cloud.MultipartEntity;

public abstract class AbstractContentBody implements ContentBody
{

  private final String mimeType;
  private final String mediaType;
  private final String subType;
  protected MultipartEntity.CallBackInfo callBackInfo;

  public AbstractContentBody(String mimeType)
  {
    // Starts at DEFAULT so the field is set even when setCallBackInfo is never called.
    callBackInfo = MultipartEntity.CallBackInfo.DEFAULT;
    if(mimeType == null)
      throw new IllegalArgumentException("MIME type may not be null");
    this.mimeType = mimeType;
    // Splits at the first slash: "text/plain" gives text and plain, "a/b/c" gives a and b/c, and
    // "text" gives text with a null subtype.
    int slashidx = mimeType.indexOf('/');
    if(slashidx != -1)
    {
      mediaType = mimeType.substring(0, slashidx);
      subType = mimeType.substring(slashidx + 1);
    } else
    {
      mediaType = mimeType;
      subType = null;
    }
  }

  public String getMediaType()
  {
    return mediaType;
  }

  public String getMimeType()
  {
    return mimeType;
  }

  public String getSubType()
  {
    return subType;
  }

  public void setCallBackInfo(MultipartEntity.CallBackInfo listener)
  {
    callBackInfo = listener;
  }

}
