/*
 * Plain holder of a kind code, a length and a label, all held in public mutable fields.
 */
package com.lidroid.fileexplorer.view;

public class FileStats { 
	public int kind; 
	
	public long length ; 
	
	public String label;
}
