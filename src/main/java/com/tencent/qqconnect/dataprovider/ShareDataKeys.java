/*
 * String constants naming the keys for share request data: the content and its type, a
 * request-type flag, the source class, package and action, and the app id.
 */
package com.tencent.qqconnect.dataprovider;

public final class ShareDataKeys {
	public static final String contentDataKey = "contentData";
	public static final String contentDataTypeKey = "contentDataType";
	public static final String requestDataTypeFlagKey = "requestDataTypeFlag";
	public static final String srcClassNameKey = "srcClassName";
	public static final String srcPackageNameKey = "srcPackageName";
	public static final String srcActionKey = "srcAction";
	public static final String appIdKey = "params_appid";
	
}
