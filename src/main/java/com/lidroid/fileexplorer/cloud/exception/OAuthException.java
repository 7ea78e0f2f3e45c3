/*
 * Unchecked exception type that adds no members to RuntimeException.
 */
package com.lidroid.fileexplorer.cloud.exception;

public class OAuthException extends RuntimeException {

}
