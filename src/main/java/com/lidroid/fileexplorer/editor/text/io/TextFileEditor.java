package com.lidroid.fileexplorer.editor.text.io;

import android.content.Context;

import com.lidroid.charset.CharsetDetector;
import com.lidroid.charset.CharsetMatch;
import com.lidroid.fileexplorer.adapter.FileAdapter;
import com.lidroid.fileexplorer.exception.FileDisallowOperateException;
import com.lidroid.fileexplorer.exception.FileOpenException;
import com.lidroid.fileexplorer.model.FileBase;
import com.lidroid.fileexplorer.model.FileNormal;
import com.lidroid.fileexplorer.model.SystemFile;
import com.lidroid.fileexplorer.util.FileFactory;
import com.lidroid.fileexplorer.util.IO;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;

/**
 * Wraps one file for text reading and writing. A SystemFile has its permissions opened on
 * construction and restored after every write.
 */
public class TextFileEditor{
	private String encoding="UTF-8";
	private FileBase file;
	public TextFileEditor(Context mContext,String filePath){
		try {
			file=FileFactory.getFileInstance(mContext, filePath);
			if(file instanceof SystemFile){
				String parentPath=new File(filePath).getParent();
				// Swaps in the cached instance for the same path from the parent folder's listing,
				// so the permission calls act on that instance.
				for(FileBase item : FileAdapter.getCachedData(parentPath)){
					if(item.getPath().equals(file.getPath())){
						file=item;
						break;
					}
				}
				((SystemFile)file).prepareAllPermission();
			}
			encoding=detectEncoding();
		} catch (FileOpenException e) {
			// Opened as a plain file, as FileFactory does when a typed file cannot be made.
			try {
				file=new FileNormal(mContext, filePath);
				encoding=detectEncoding();
			} catch (FileOpenException plain) {
			}
		}
	}
	
	// Guesses the charset from the first 64 KB of the file, falling back to GBK.
	private String detectEncoding(){
		String charSets="GBK";
		InputStream input=null;
		try {
			input = file.getInputStream();
			CharsetDetector detector = new CharsetDetector();
			byte[] buffer = new byte[65536];
			int length = input.read(buffer);
			// A short read (none at all for an empty file) is copied to an exact-length array so
			// the detector sees no unused buffer tail; otherwise the whole 65536-byte buffer is passed.
			if (length < 65536) {
				byte[] reader = new byte[Math.max(length, 0)];
				System.arraycopy(buffer, 0, reader, 0, reader.length);
				detector.setData(reader);
			} else {
				detector.setData(buffer);
			}
			CharsetMatch result = detector.detect();
			if (result != null) {
				charSets=result.getName();
			}
		} catch (FileDisallowOperateException e) {
			charSets="GBK";
		} catch (FileOpenException e) {
			charSets="GBK";
		} catch (IOException e) {
			charSets="GBK";
		}finally{
			IO.close(input);
		}
		return charSets;
	}
	
	
	public void restorePermission(){
		if(file instanceof SystemFile){
			((SystemFile)file).restoreAllPermission();;
		}
	}
	
	public boolean writeText(CharSequence str){
		PrintWriter writer=null;
		try{
			// Writes with the charset detected when the file was opened.
			writer=new PrintWriter(new OutputStreamWriter(file.getOutputStream(0), encoding));
			writer.print(str);
			writer.flush();
			return !writer.checkError();
		}catch(Exception e){
			return false;
		}finally{
			// Runs on success and on failure, so permissions are restored even when opening or
			// writing throws.
			restorePermission();
			if(writer!=null)
				writer.close();
		}
	}
	public String getFileName(){
		return file.getName();
	}
	public List<String> readLines(){
		List<String> contentList=new ArrayList<String>();
		BufferedReader br=null;
		try {
			// The charset is detected again on every call. Any failure leaves the list holding the
			// lines read so far.
			String charset=detectEncoding();
			br=new BufferedReader(new InputStreamReader(file.getInputStream(), charset));
			String line="";
			while((line=br.readLine())!=null){
				contentList.add(line);
			}
		} catch (Exception e) {
		}finally{
			if(br!=null){
				try {
					br.close();
				} catch (IOException e) {
				}
			}
		}
		// Never null; empty when the file cannot be opened.
		return contentList;
	}
	
	
	
}
