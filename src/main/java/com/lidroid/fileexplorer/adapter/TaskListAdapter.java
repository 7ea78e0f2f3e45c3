/*
 * Shows the FileServiceBinder's transfer tasks, with an optional tutorial row first. showTutorial
 * comes from the "tutorial" preferences and shifts every task position by one, an offset that
 * getTaskAt, getCount and getView all apply. dismissTutorial persists the flag and refreshes the
 * list, and setTaskService swaps the task source and refreshes.
 */
package com.lidroid.fileexplorer.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.lidroid.fileexplorer.R;
import com.lidroid.fileexplorer.model.FileBase;
import com.lidroid.fileexplorer.service.FileServiceBinder;
import com.lidroid.fileexplorer.service.FileTransferTask;

public class TaskListAdapter extends BaseAdapter {

	final Context context;
	FileServiceBinder taskService;

	final LayoutInflater inflater;
	boolean showTutorial = true;

	public TaskListAdapter(Context context, FileServiceBinder taskService) {
		this.taskService = taskService;
		this.context = context;
		this.inflater = LayoutInflater.from(this.context);
		
		SharedPreferences preferences = context.getSharedPreferences("tutorial",
				Context.MODE_PRIVATE);
		
		// Defaults to true, so the tutorial row appears until dismissTutorial writes false.
		showTutorial = preferences.getBoolean("file_operation", true);
	}
	
	public FileTransferTask getTaskAt(int position){
		// 显示教程时第一个条目为教程
		if (showTutorial) {
			// Example with the tutorial shown: position 0 is the tutorial and gives null, and
			// position 3 maps to task 2.
			if (position == 0) {
				return null;
			} else {
				position--;
			}
		}
		
		FileTransferTask item = null;
		// Without a bound service every position yields null.
		if (this.taskService != null) {
			item = (FileTransferTask) this.taskService.getTasks().get(position);
		}
		
		return item;
	}
	
	public void dismissTutorial(){
		showTutorial = false;
		
		// commit writes synchronously, so the flag is saved before the list refreshes.
		context.getSharedPreferences("tutorial",
				Context.MODE_PRIVATE)
			.edit()
			.putBoolean("file_operation", false)
			.commit();
		
		notifyDataSetChanged();
	}

	public void setTaskService(FileServiceBinder taskService) {
		this.taskService = taskService;

		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// Example: 2 tasks plus the tutorial row give 3, and no service with the tutorial gives 1.
		int count = this.taskService == null ? 0 : this.taskService.getTasks()
				.size();
		if (showTutorial) {
			count++; 
		}
		return count;
	}

	@Override
	public Object getItem(int position) {
		return getTaskAt(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup arg2) {

		ViewGroup viewGroup = (ViewGroup) convertView;
		if (viewGroup == null) {
			viewGroup = (ViewGroup) this.inflater.inflate(
					R.layout.task_info_item, arg2, false);
			viewGroup.setTag(new TaskViewHolder(this, viewGroup));
		}

		TaskViewHolder holder = (TaskViewHolder) viewGroup.getTag();
		// Recycled rows may carry a task's progress, so the tutorial branch resets the bar and
		// hides both it and the status text.
		if (this.showTutorial && position == 0) {
			holder.nameView.setText(R.string.tutorial_file_name);
			holder.pathView.setText(R.string.tutorial_file_path);
			holder.progressBar.setMax(100);
			holder.progressBar.setSecondaryProgress(0);
			holder.progressBar.setProgress(0);
			holder.progressBar.setVisibility(View.INVISIBLE);
			holder.statusView.setVisibility(View.INVISIBLE);
			holder.iconView.setImageResource(R.drawable.ic_tip);
			
		} else {
			FileTransferTask task = getTaskAt(position);
			holder.nameView.setText(task.getSource().getName());
			FileBase targetFile = task.getTarget();
			if (targetFile != null) {
				holder.pathView.setText(targetFile.getPath());
			}

			// States 6, 1 and 4 show an indeterminate bar with no percentage text; every other
			// state shows a determinate bar with the percentage.
			if (task.getState() == 6 || task.getState() == 1 || task.getState() == 4) {
				holder.progressBar.setIndeterminate(true);
				holder.statusView.setVisibility(View.INVISIBLE);
			} else {
				holder.progressBar.setIndeterminate(false);
				holder.statusView.setVisibility(View.VISIBLE);
				
			}
			
			holder.progressBar.setVisibility(View.VISIBLE);
			holder.progressBar.setMax(100);
			// Secondary progress shows the current file's progress and primary progress the
			// overall task, both out of 100.
			holder.progressBar.setSecondaryProgress(task.getFileProgress());
			holder.progressBar.setProgress(task.getProgress());
			holder.progressBar.setVisibility(View.VISIBLE);
			holder.statusView.setText(task.getProgress() + "%");
			holder.iconView
					.setImageResource(task.isMove() ? R.drawable.ic_cut
															  : R.drawable.ic_copy);
		}

		return viewGroup;
	}

	
	@Override
	public boolean isEmpty() {
		// While no service is set the list never reports empty; once set, BaseAdapter's getCount()
		// == 0 rule applies, so the tutorial row counts as content.
		return this.taskService == null ? false : super.isEmpty();
	}
}
