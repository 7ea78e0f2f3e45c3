/*
 * Shows the contents of one directory in a swappable list, grid or grid-flow view, and lets the
 * user move into folders, go back and jump through breadcrumbs. The view and adapter are rebuilt
 * together, and the multi-selection lives in the static map FileAdapter.sCheckedItems, keyed by
 * path, which every selection action reads. A long click starts an ActionMode whose menu, like the
 * options menu, goes through onMenuItemClicked to copy, cut, delete, rename, compress, share,
 * favorite, add shortcuts, show details, set permissions or download apps. A search listing is
 * tracked by searchMode and searchDeep so that Back and breadcrumbs can step back to the result
 * list. A broadcast receiver registered in onActivityCreated and unregistered in onDestroy
 * refreshes the listing when a paste run by the file service ends.
 */
package com.lidroid.fileexplorer;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.actionbarsherlock.view.ActionMode;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;
import com.lidroid.fileexplorer.adapter.FileAdapter;
import com.lidroid.fileexplorer.adapter.FileGridFlowAdapter;
import com.lidroid.fileexplorer.adapter.FileGridFlowAdapter.OnGridFlowItemClickListener;
import com.lidroid.fileexplorer.app.AlertDialogBuilder;
import com.lidroid.fileexplorer.controller.MainContentManager;
import com.lidroid.fileexplorer.dao.AudioMediaFileDAO;
import com.lidroid.fileexplorer.dao.FilesMediaFileDAO;
import com.lidroid.fileexplorer.dao.ImageMediaFileDAO;
import com.lidroid.fileexplorer.dao.VideoMediaFileDAO;
import com.lidroid.fileexplorer.listener.FileScrollListener;
import com.lidroid.fileexplorer.exception.FileOpenException;
import com.lidroid.fileexplorer.model.CloudFile;
import com.lidroid.fileexplorer.model.FileApp;
import com.lidroid.fileexplorer.model.FileBase;
import com.lidroid.fileexplorer.model.FileList;
import com.lidroid.fileexplorer.model.FileNormal;
import com.lidroid.fileexplorer.model.PasteBin;
import com.lidroid.fileexplorer.model.SystemFile;
import com.lidroid.fileexplorer.service.DownloadService;
import com.lidroid.fileexplorer.service.FileService;
import com.lidroid.fileexplorer.service.MyResultReceiver;
import com.lidroid.fileexplorer.util.FileFactory;
import com.lidroid.fileexplorer.util.FileMimeType;
import com.lidroid.fileexplorer.util.FileUtil;
import com.lidroid.fileexplorer.util.FileUtils;
import com.lidroid.fileexplorer.util.ListLastPosCache;
import com.lidroid.fileexplorer.util.PersistenceUtil;
import com.lidroid.fileexplorer.util.ShowViewFactory;
import com.lidroid.fileexplorer.util.Stat;
import com.lidroid.fileexplorer.view.AnimatedAbsoluteLayout;
import com.lidroid.fileexplorer.view.FileDetailView;
import com.lidroid.fileexplorer.view.FileShowView;
import com.lidroid.fileexplorer.view.PermissionView;
import com.lidroid.fileexplorer.view.SearchConditionView;
import com.lidroid.fileexplorer.widget.BreadcrumbItem;
import com.lidroid.fileexplorer.widget.BreadcrumbListener;
import com.lidroid.share.ShareManager;
import com.lidroid.share.share.ShareMeta;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The fragment is its own listener for item clicks and long clicks, ActionMode callbacks, hardware
 * keys, grid-flow clicks and breadcrumb clicks, so each of those paths ends in the methods below.
 */
@SuppressLint("DefaultLocale")
public class FileFragment extends BaseContentFragment implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener,
		ActionMode.Callback, MainActivity.KeyListener, OnGridFlowItemClickListener, BreadcrumbListener {

	/**
	 * showView and fileAdapter are always replaced as a pair by attachShowView, and nearly every
	 * action reads the current directory and its listing from fileAdapter.
	 */
	public FileShowView showView;
	public FileAdapter fileAdapter;
	/**
	 * searchResult and searchRoot are what seachModeBack restores: the result list when searchDeep
	 * drops to 0, and the root directory when search mode is left.
	 */
	public FileList<FileBase> searchResult;
	public FileBase searchRoot;
	/**
	 * If mRoot is set before onActivityCreated it is listed directly, and startPath is then
	 * ignored.
	 */
	public FileBase mRoot;
    public ImageView titleIcon;
	/**
	 * Looked up lazily by getPasteBoard; use that getter rather than this field.
	 */
	private ImageView pasteBoardView;

	/**
	 * Kept from onCreateOptionsMenu so that setMenuItemVisible can fall back to it when the
	 * ActionMode menu lacks an item.
	 */
	private Menu optionsMenu;
	/**
	 * Non-null only between onCreateActionMode and onDestroyActionMode or toggleActionMode;
	 * clicks, Back and the menu key branch on it.
	 */
	private ActionMode mActionMode;
	
    /**
     * Resolved to a file by FileInstanceTask in listByStartPath, and only when mRoot is null.
     */
    String startPath;
	
    /**
     * searchDeep counts folders entered below the search result list: listDirectoryFile adds one
     * in search mode, seachModeBack takes one away, and 0 means the result list itself is showing.
     */
    public boolean searchMode = false;
    public int searchDeep = 0;
    
    /**
     * Apps chosen for download that have not started yet; each onResume starts one and removes it,
     * and the list is set to null once it is empty.
     */
    private List<FileApp> pendingApps;
    
	// 定义手机震动
	public Vibrator mVibrator01;

	/**
	 * Matching strategy for a search: match gets a file name and the search term and reports
	 * whether they match.
	 */
	interface Finder {
		boolean match(String filename, String finder);
	}

	/**
	 * Both finders implement FileFragment.Finder and decide whether a file name matches a search
	 * term.
	 */
	FileFragment.Finder nameFinder = new CaseSensitiveFinder(this);
	@SuppressLint("DefaultLocale")
	FileFragment.Finder pathFinder = new CaseInsensitiveFinder(this);
	
	
	/**
	 * These capability flags all return true here; since they are not final, a subclass can turn
	 * off the paste bin, search or breadcrumb.
	 */
	public boolean hasPastbin(){
		return true;
	}
	
	public boolean hasSearch(){
		return true;
	}
	
	public boolean useBreadcrumb(){
		return true;
	}
	
	/**
	 * The view exists only after onCreateContentView has added the file action list, so calling
	 * this earlier looks in an action list without that button.
	 */
	public ImageView getPasteBoard() {
		if(pasteBoardView == null){
			pasteBoardView = (ImageView) getActionList().findViewById(R.id.paste_board_btn);
		}
		return pasteBoardView;
	}

	/**
	 * Without setHasOptionsMenu the host activity would never call onCreateOptionsMenu for this
	 * fragment.
	 */
	public FileFragment() {
		setHasOptionsMenu(true);
	}
	
    // 控件在屏幕上的坐标
    private Point getScreenLocation(View v) {
        Point point = null;

        // A null view maps to the origin, so moveToPasteBoard still has a point to animate toward.
        if (v == null) {
            point = new Point(0, 0);
        } else {
            int[] location = new int[2];
            v.getLocationOnScreen(location);
            point = new Point(location[0], location[1]);
        }

        return point;
    }

	/**
	 * Copies the selection into a path list and a FileList of the same entries, then hands both to
	 * FavoriteTask with the cut flag false; an empty selection does nothing.
	 */
	private void processCheckedItems(){
        if (FileAdapter.sCheckedItems.size() <= 0) {
            return;
        }
        Iterator<String> iterator;
        iterator = FileAdapter.sCheckedItems.keySet().iterator();
        FileList<FileBase> fileBases = new FileList<FileBase>();
        List<String> pathes = new ArrayList<String>();
        while (iterator.hasNext()) {
            String path = iterator.next();
            pathes.add(path);
            fileBases.add(FileAdapter.sCheckedItems.get(path));
        }

        runCheckedTask(false, pathes, fileBases);
	}
	
	/**
	 * Clears the content area but keeps list_empty_view, because attachShowView looks it up by id
	 * and sets it as the new view's empty view. The new adapter is given the current directory and
	 * its loaded list, so changing the view type does not reload from disk.
	 */
	private void switchShowViewType(int type){
        View emptyView = mContent.findViewById(R.id.list_empty_view);
        mContent.removeAllViews();
        mContent.addView(emptyView);
        
        FileShowView showView = ShowViewFactory.getShowViewInstance(this.getActivity(), type);
        FileBase currentFile = fileAdapter.getCurrentBase();
        FileList<FileBase> list = fileAdapter.getData();
        FileAdapter fadapter = onCreateAdapter(showView, type);
        fadapter.setData(currentFile, list);
        attachShowView(showView, fadapter);
	}
	
	/**
	 * Selection is keyed by path, so the same file is checked only once; a null item is ignored.
	 * onSelectedItemsCountChanged may end the ActionMode when the count reaches 0.
	 */
	private void setItemChecked(int pos, boolean isChecked){

	    FileBase currentFile = fileAdapter.getItem(pos);

        if (currentFile != null) {
            if (isChecked) {
                FileAdapter.sCheckedItems.put(currentFile.getPath(), currentFile);
            } else{
                FileAdapter.sCheckedItems.remove(currentFile.getPath());
            }
            
            fileAdapter.notifyDataSetChanged();
            onSelectedItemsCountChanged(FileAdapter.sCheckedItems.size());
        }
	}
	
	/**
	 * Handler is bound to the looper of the thread that constructs the fragment; MyResultReceiver
	 * gets it so the download service's results are delivered through it.
	 */
	Handler handler = new Handler();
	/**
	 * Shows a loading dialog and starts DownloadService with the app's path as the URL; the dialog
	 * goes inside the MyResultReceiver extra, so the receiver is what holds it after this method
	 * returns.
	 */
	private void downloadApp(Context context, final FileApp fileApp){
		AlertDialog dialog = this.createLoadingDialog(context, getString(R.string.downloading), true);
		dialog.show();
		
		Intent intent = new Intent(context, DownloadService.class);
		intent.putExtra("receiver", new MyResultReceiver(handler, context, dialog));
		intent.putExtra("url", fileApp.getPath());
		context.startService(intent);
	}
	
	private void shareFile(Context context, String fullFileName){
		Uri uri = Uri.parse("file://" + fullFileName);
		Intent intent = new Intent(Intent.ACTION_SEND);
		// 推测MIME
		String type = FileMimeType.getMIMEType(fullFileName);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.putExtra(Intent.EXTRA_STREAM, uri);
		intent.setType(type);
		try {
			context.startActivity(Intent.createChooser(intent, getString(R.string.multi_share_tip)));
		} catch (Exception e) {
			intent.setType("*/*");
			context.startActivity(Intent.createChooser(intent, getString(R.string.multi_share_tip)));
		}
	}
	
	/**
	 * One name is sent through ACTION_SEND and any other count through shareMultipleFiles; an
	 * empty list also goes there and ends without starting an activity, because no URI is
	 * collected.
	 */
	private void shareFiles(Context context, List<String> fileNames){
		if(context == null)
			return;
        if(fileNames.size() == 1) {
            shareFile(context,fileNames.get(0));
        } else {
            shareMultipleFiles(context,fileNames);
        }
	}
	
	/**
	 * Size is worked out in a FileSizeTask that fills the detail view later, so the dialog opens
	 * before the size is known.
	 */
	private void loadFileDetails(FileBase file, FileDetailView fileDetailView){
		new FileSizeTask(this,file,fileDetailView).execute();
	}
	
	/**
	 * Only SystemFile supports changing permissions; any other FileBase is ignored.
	 */
	void applyPermission(FileBase fileBase, PermissionView permissionView) {
		if (fileBase instanceof SystemFile) {
			((SystemFile) fileBase).changePermissioin(permissionView.getPermission());
		}
    }
	
	/**
	 * Stores the pair, applies the hide-extension setting, then adds the view to mContent.
	 * AdapterView-based views get click, long-click, scroll and context-menu wiring, and
	 * list_empty_view is hidden and then handed to the AdapterView, which controls its visibility
	 * from then on. A grid-flow adapter reports clicks through onGridFlowItemClick instead.
	 */
	private void attachShowView(FileShowView showView, FileAdapter adapter){
		showView.setFileAdapter(adapter);
		this.showView = showView;
		this.fileAdapter = adapter;
		this.fileAdapter.setHidenFileExtension(PersistenceUtil.isHideFileExtension(getActivity()));
		
		mContent.addView((View) this.showView);
		
		if (this.showView instanceof AdapterView) {
			((AdapterView<?>) this.showView).setOnItemLongClickListener(this);
			
	        this.showView.setScrollListener(new FileScrollListener((AdapterView<?>) this.showView));
			this.showView.setItemClickListener(this);
			registerForContextMenu((AdapterView<?>) this.showView);
			
			View listEmptyView = mContent.findViewById(R.id.list_empty_view);
			listEmptyView.setVisibility(View.GONE);
			
			((AdapterView<?>) this.showView).setEmptyView(listEmptyView);
		}
		
		if (this.fileAdapter instanceof FileGridFlowAdapter) {
			((FileGridFlowAdapter) this.fileAdapter).setItemClickListener(this);
		}
	}
	
    private static void setPermissionValue(PermissionView view, int value) {
        view.setPermission(value);
    }
    
	/**
	 * Runs SearchRunnable 50 ms later on a new Handler bound to the calling thread's looper, not
	 * at once.
	 */
	void postSearchCondition(final SearchConditionView searchConditionView){
		new Handler().postDelayed(new SearchRunnable(this, searchConditionView), 50);
	}
    
	/**
	 * The criteria keys come from onMenuItemClicked; the adapter's list is sorted in place and
	 * redrawn without reloading from disk.
	 */
	private void sortBy(String criteria){
		fileAdapter.getData().sortBy(getActivity(), criteria);
		fileAdapter.notifyDataSetChanged();
	}
	
	/**
	 * RenameTask runs with a "renaming" loading dialog; renameCompleted reloads the folder
	 * afterward.
	 */
	void renameFile(String newName, FileBase fileBase){
		new RenameTask(this, FileUtils.createLoadingDialog(getActivity(), R.string.renameing), fileBase, newName).execute();
	}
	
    /**
     * FileUtil.delete reports back through DeleteCompletedListener, which holds the same list of
     * files.
     */
    void deleteFiles(List<FileBase> fileBases){
		FileUtil.delete(getActivity(), fileBases, new DeleteCompletedListener(this, fileBases));
	}
	
	/**
	 * The archive is created in the current directory under toPath, and its full path goes to
	 * CompressCompletedListener as the zip name. If the target cannot be resolved, the exception
	 * is caught here and nothing is compressed or shown.
	 */
	void compressFiles(List<FileBase> files, String toPath, android.content.DialogInterface dialog) {
        try {
            FileBase to = createCompressToFile(toPath);
            String zipName = to.getPath();
            FileUtil.compress(getActivity(), files, to, new CompressCompletedListener(this, dialog,zipName));
        } catch (Exception e) {
        }
    }
	
	/**
	 * Only the first key's MIME type picks the media table, and every entry in the map goes to
	 * that one table; a first key ending in .jpg sends the whole map to ImageMediaFileDAO. The map
	 * must not be empty, because next() is called without a check. Other file types are updated
	 * only on Honeycomb or later.
	 */
	void updateMediaInfo(Map<String,String> renameMap) {
        Iterator<String> keysIterator = renameMap.keySet().iterator();
		String mimeType = FileMimeType.getMIMEType(keysIterator.next());
        if (mimeType.indexOf("image")!=-1) {
            new ImageMediaFileDAO(getActivity()).update(renameMap);
        } else if (mimeType.indexOf("video")!=-1) {
            new VideoMediaFileDAO(getActivity()).update(renameMap);
        } else if (mimeType.indexOf("audio")!=-1) {
            new AudioMediaFileDAO(getActivity()).update(renameMap);
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                new FilesMediaFileDAO(getActivity()).update(renameMap);
            }
        }
    }
	
	/**
	 * The preference is saved before the reload so that the relisted folder follows the new
	 * setting.
	 */
	private void setShowHidden(boolean isShow){
		PersistenceUtil.setShowHidden(getActivity(), isShow);
        onShowHidenComplete(isShow);
	}
	
    /**
     * Varargs: processCheckedPaths passes only paths, and processCheckedItems adds a FileList. The
     * loading dialog is created but not shown here; FavoriteTask receives it.
     */
    private void runCheckedTask(boolean isCut, List<String> pathes, FileList<FileBase>... fileBasesParam){
        AlertDialog dialog = this.createLoadingDialog(getActivity(), getString(R.string.loading), false);
        new FavoriteTask(this, dialog, pathes, isCut, fileBasesParam).execute();
    }
    
    final void showNotice(){
    	Toast.makeText(getActivity(), R.string.move_operation_notice, 1000).show();
    }
    
    /**
     * The name field starts with the default save name; OK passes the field and the files to
     * CompressListener, and Cancel goes to CancelClickListener.
     */
    private AlertDialog createCompressDialog(final List<FileBase> files) {
        AlertDialog dialog = this.createDialog(getActivity(), R.string.dialog_zip);
        EditText editText = (EditText) LayoutInflater.from(getActivity()).inflate(R.layout.rename_dialog, null);
        editText.setText(getActivity().getString(R.string.default_save_name));
        dialog.setView(editText);
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(android.R.string.ok), new CompressListener(this, editText, files));
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, getActivity().getString(android.R.string.cancel), new CancelClickListener(this));
        return dialog;
    }

    /**
     * Like processCheckedItems, but it passes only the selected paths and sets the cut flag to
     * true.
     */
    private void processCheckedPaths(){
        if (FileAdapter.sCheckedItems.size() <= 0) {
            return;
        }
        Iterator<String> iterator;
        List<String> pathes = new ArrayList<String>();

        iterator = FileAdapter.sCheckedItems.keySet().iterator();
        while (iterator.hasNext()) {
            pathes.add(iterator.next());
        }
        runCheckedTask(true, pathes);
    }
    
    /**
     * Reloads the current directory so the new archive shows up in the list.
     */
    protected void onCompressOk(String zipName) {
        fileAdapter.initDataByPath(fileAdapter.getCurrentBase(), -1);
    }

    /**
     * Only paths that exist as regular files are sent; folders and missing paths are dropped, and
     * if none are left no chooser opens.
     */
    private void shareMultipleFiles(Context context, List<String> fileNames) {

        ArrayList<Uri> uris = new ArrayList<Uri>();
        for (String file : fileNames) {
            File fileIn = new File(file);

            if (fileIn.exists() && fileIn.isFile()) {
                Uri u = Uri.parse("file://" + file);
                uris.add(u);
            }
        }
        if (uris.size() == 0) {
            return;
        }

        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND_MULTIPLE);
        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        intent.setType("*/*");

        context.startActivity(Intent.createChooser(intent, getString(R.string.multi_share_tip)));
    }

	/**
	 * Exact, case-sensitive comparison against the names in the current listing only.
	 */
	boolean containsName(String name){
		for(FileBase f : fileAdapter.getData()){
			if(f.getName().equals(name))
				return true;
		}
		return false;
	}

	/**
	 * Only FileNormal folders get a launcher shortcut that opens SplashActivity; every other
	 * selected item shows a toast and is skipped, so a mixed selection can show several toasts.
	 */
	private void createShortcuts(){
		if (FileAdapter.sCheckedItems.size() > 0) {        
            for(String key : FileAdapter.sCheckedItems.keySet()){
                FileBase fileBase = FileAdapter.sCheckedItems.get(key);
                if(!(fileBase instanceof FileNormal) || !fileBase.isDirectory()){
                	Toast.makeText(getActivity(), R.string.cannot_create_shortcut, Toast.LENGTH_SHORT).show();
                	continue;
                }
                FileUtils.createShortCut(getActivity(), SplashActivity.class, fileBase);
            }
        }
	}
	
	/**
	 * canCompress is checked only on the first value the map yields, and that one answer decides
	 * for the whole selection.
	 */
	private void compressChecked(){
		// 压缩
        if (FileAdapter.sCheckedItems.size() > 0) {
            List<FileBase> files = new ArrayList<FileBase>();
            files.addAll(FileAdapter.sCheckedItems.values());
            FileBase normalFile = files.get(0);
            if(normalFile.canCompress()){
            	createCompressDialog(files).show();
            }else{
            	Toast.makeText(getActivity(), R.string.cannot_compress, Toast.LENGTH_SHORT).show();
            }
        }
	}
	
	/**
	 * Only the first entry the map yields is considered, because the loop returns after it; if
	 * that entry is a folder, nothing opens. For a file, the stored default opener for its MIME
	 * type is removed before IntentsActivity is launched with the file URI.
	 */
	private void openChecked(){
		if (FileAdapter.sCheckedItems.size() > 0) {        
            for(String key : FileAdapter.sCheckedItems.keySet()){
                FileBase fileBase = FileAdapter.sCheckedItems.get(key);
                if(!fileBase.isDirectory()){
                	Intent rsc = new Intent();
                    PersistenceUtil.removeDefaultOpen(getActivity(), FileMimeType.getMIMEType(fileBase.getPath()));
                	rsc.setClass(getActivity(), IntentsActivity.class);
                	rsc.setData(Uri.fromFile(new File(fileBase.getPath())));
                	getActivity().startActivity(rsc);
                }
                return;
            }
        }
	}

	/**
	 * The selection keys are the file paths, so they can be passed on as file names.
	 */
	private void shareChecked(){
        if(FileAdapter.sCheckedItems.size() > 0){
        	List<String> fileNames = new ArrayList<String>();
        	for(Object key : FileAdapter.sCheckedItems.keySet()){
        		fileNames.add((String)key);
        	}
            shareFiles(getActivity(), fileNames);
        }
	}
	
	/**
	 * Renames the first entry the map yields. onSelectedItemsCountChanged shows the rename item
	 * only when exactly one entry is selected.
	 */
	private void renameChecked(){
		// 重命名
        if (FileAdapter.sCheckedItems.size() >0) {
            AlertDialog dialog = this.createDialog(getActivity(), R.string.rename);
            LinearLayout layout = new LinearLayout(getActivity());
            layout.setPadding(10, 5, 10, 5);
            EditText editText = (EditText) LayoutInflater.from(getActivity()).inflate(R.layout.rename_dialog, null);

            FileBase currentBase = FileAdapter.sCheckedItems.get(FileAdapter.sCheckedItems.keySet().iterator()
                .next());
            editText.setText(currentBase.getName());
            layout.addView(editText, new ViewGroup.LayoutParams(-1, -1));

            dialog.setView(layout);
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(android.R.string.ok), new RenameClickListener(
                    this, editText, currentBase));
            dialog.show();
        }
	}
	
    /**
     * Adds every listed file and keeps entries already selected in other folders. The redraw
     * happens in onSelectedItemsCountChanged; with an empty folder and no prior selection the
     * count is 0, and the ActionMode ends instead.
     */
    private void selectAll() {
        for (int i = 0; i < fileAdapter.getData().size(); i++) {
        	FileBase currentFile = fileAdapter.getData().get(i);
            Set<String> existed = FileAdapter.sCheckedItems.keySet();
            if (!existed.contains(currentFile.getPath())) {
                FileAdapter.sCheckedItems.put(currentFile.getPath(), currentFile);
            }
        }
        onSelectedItemsCountChanged(FileAdapter.sCheckedItems.size());
    }
    
    /**
     * Builds the inverse from the current listing only, so entries selected in other folders are
     * dropped. With 5 listed and 2 checked, 3 end up checked; with all checked the count is 0 and
     * the ActionMode ends.
     */
    private void invertSelection() {
        Map<String, FileBase> newChecked = new HashMap<String, FileBase>();
        for (int i = 0, count = fileAdapter.getCount(); i < count; i++) {
        	FileBase currentFile = fileAdapter.getItem(i);
            if (!FileAdapter.sCheckedItems.containsKey(currentFile.getPath())) {
                newChecked.put(currentFile.getPath(), currentFile);
            }
        }
        FileAdapter.sCheckedItems.clear();
        FileAdapter.sCheckedItems.putAll(newChecked);
        onSelectedItemsCountChanged(FileAdapter.sCheckedItems.size());
    }

	/**
	 * Nothing is deleted until the user confirms; DeleteConfirmListener receives a snapshot of the
	 * selection taken before the dialog opens.
	 */
	private void deleteChecked() {
        if (FileAdapter.sCheckedItems.size() > 0) {//删除
            List<FileBase> fileBases = new ArrayList<FileBase>();
            for (String key : FileAdapter.sCheckedItems.keySet()) {
                fileBases.add(FileAdapter.sCheckedItems.get(key));
            }
            AlertDialog dialog = FileFragment.this.createDialog(getActivity(), R.string.ask_delete);
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(android.R.string.ok), new DeleteConfirmListener(this, fileBases));
            dialog.show();
        }
	}
    
	/**
	 * Does nothing while the search result list itself is showing (search mode with searchDeep 0).
	 * The dialog is passed to CreateFileListener together with the name field.
	 */
	private void createFileDialog(){
		if(searchMode && searchDeep == 0)
			return;
		LinearLayout layout = new LinearLayout(getActivity());
        layout.setPadding(10, 5, 10, 5);
        EditText editText = (EditText) LayoutInflater.from(getActivity()).inflate(R.layout.rename_dialog, null);
        AlertDialog dialog = FileFragment.this.createDialog(getActivity(), R.string.new_file);
        layout.addView(editText, new ViewGroup.LayoutParams(-1, -1));
        dialog.setView(layout);
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(android.R.string.ok), new CreateFileListener(this, editText, dialog));
        dialog.show();
	}
	
	/**
	 * Same guard and layout as createFileDialog; CreateFolderListener gets only the name field.
	 */
	private void createFolderDialog(){
		if(searchMode && searchDeep == 0)
			return;
		LinearLayout layout = new LinearLayout(getActivity());
        layout.setPadding(10, 5, 10, 5);
        EditText editText = (EditText) LayoutInflater.from(getActivity()).inflate(R.layout.rename_dialog, null);
        AlertDialog dialog = FileFragment.this.createDialog(getActivity(), R.string.new_folder);
        layout.addView(editText, new ViewGroup.LayoutParams(-1, -1));
        dialog.setView(layout);
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(android.R.string.ok), new CreateFolderListener(this, editText));
        dialog.show();
	}
	
    /**
     * Only CloudFile entries become ShareMeta items, and the rest are skipped. If any cloud file
     * returns an empty share link, it returns false before anything is shared. Otherwise the
     * remark goes on the last item, and true is returned even when no item was built.
     */
    final boolean shareToCloud() {
        if (FileAdapter.sCheckedItems.size() > 0) {
            Iterator<String> iterator = FileAdapter.sCheckedItems.keySet().iterator();
            ArrayList<ShareMeta> metaList = new ArrayList<ShareMeta>();
            List<String> pathes = new ArrayList<String>();
            while (iterator.hasNext()) {
                String path = iterator.next();
                pathes.add(path);
                FileBase fb = FileAdapter.sCheckedItems.get(path);
                if (fb instanceof CloudFile) {
                    CloudFile cloudFile = (CloudFile) fb;
                    String shareUrl = cloudFile.createShareLink();
                    if (TextUtils.isEmpty(shareUrl)) {
                        return false;
                    } else {
                        ShareMeta shareMeta = new ShareMeta(fb.getName(), shareUrl, null);
                        metaList.add(shareMeta);
                    }
                }
            }
            ShareManager.init(getActivity());
            if (metaList.size() > 0) {
                ShareMeta lastShare = metaList.get(metaList.size() - 1);
                lastShare.setRemark(getString(R.string.share_remark));
            }
            ShareManager.shareList(metaList);
            return true;
        }
        return false;
    }
    
    /**
     * addFile receives the inverse of isCutMode. The fly-in animation aims 10 px below the
     * top-left corner of the paste-board button on screen.
     */
    private void moveToPasteBoard(boolean isCutMode){
        for (FileBase f : FileAdapter.sCheckedItems.values()) {
            PasteBin.getInstance().addFile(f,!isCutMode);
        }
        Point location = getScreenLocation(getPasteBoard());
        location.y += 10;
        initMoveViews(location);
	}
	
	/**
	 * Both are built for the persisted view type.
	 */
	public void initShowViewAndAdapter(Context context){
    	showView = this.onCreateFileShowView(context);
    	fileAdapter = this.onCreateAdapter(showView, ShowViewFactory.PERSISTENCE_TYPE);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
        mVibrator01 = (Vibrator)getActivity().getSystemService(Context.VIBRATOR_SERVICE); 
        getActivity().registerReceiver(fileServiceReceiver, new IntentFilter("com.lidroid.fileexplorer.service.FileService.ACTION_STATE"));
    	initShowViewAndAdapter(this.getActivity());
		attachShowView(showView,fileAdapter);
		this.setTitleIcon(R.drawable.ic_title_file);
		getTitleIcon().setBackgroundResource(R.drawable.folder_background);
		if(mRoot == null && startPath != null){
			listByStartPath();
		}else if(mRoot != null){
			listDirectoryFile(showView, mRoot);
		}
		
		getCreadcrumbView().addBreadcrumbListener(this);
	}
	
	/**
	 * FileInstanceTask resolves startPath off the calling path; with a null startPath nothing
	 * happens.
	 */
	public void listByStartPath(){
		if(startPath != null){
			new FileInstanceTask(this).execute();
		}
	}
	
	/**
	 * A subclass can override this to supply a different view; by default it uses the persisted
	 * type.
	 */
	protected FileShowView onCreateFileShowView(Context context){
		return ShowViewFactory.getShowViewInstance(context, ShowViewFactory.PERSISTENCE_TYPE);
	}
	
	/**
	 * The default ignores showView and builds the adapter from the type alone.
	 */
	protected FileAdapter onCreateAdapter(FileShowView showView, int type){
		return ShowViewFactory.getFileAdapterInstance(this.getActivity(), type);
		
	}

	@Override
	public View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		addActionListContent(R.layout.file_actionlist);
		View searchButton = getActionList().findViewById(R.id.search_btn);
		searchButton.setOnClickListener(actionListClickListener);
		ImageView pasteBtn = getPasteBoard();
		pasteBtn.setOnClickListener(new PasteBinClickListener(this));
		return null;
	}
	
	/**
	 * Saves the parent's first visible row under the parent's path, where backToParent and
	 * breadcrumb navigation read it back. In search mode each listing counts as one level deeper.
	 */
	protected void listDirectoryFile(FileShowView view, FileBase fileBase) {
		if(fileBase == null)
			return;
		if (fileBase.getParentFile() != null) {
			ListLastPosCache.put(fileBase.getParentFile().getPath(), view.getFirstVisibleItemPosition());
		}
		
		fileAdapter.initDataByPath(fileBase, 0);
		setCurrentTitle();
		if(this.searchMode)
			searchDeep ++;
	}	

    /**
     * With no current directory the breadcrumb is left as it was.
     */
    public void setCurrentTitle() {
        FileBase currentFile = this.fileAdapter.getCurrentBase();
        if (currentFile != null) {
            this.setBreadcrumb(currentFile);
        }
    }
    
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		FileBase fileBase = this.fileAdapter.getItem(position);

		if (mActionMode != null) {
            setItemChecked(position,!FileAdapter.sCheckedItems.containsKey(fileBase.getPath()));
		}else{
			if(!fileBase.isDirectory() && !fileBase.canListFiles()){
				// 远程应用
                if (fileBase instanceof FileApp) {
                	Stat.event(getActivity(), "click_on_toolbar", "推广应用" + fileBase.getName());
                	downloadApp(getActivity(), (FileApp) fileBase);
                } else {
    				// 打开文件
    				FileUtil.openFile(getActivity(),fileBase);
                }
			}else{
				// 显示目录内容
				listDirectoryFile(parent != null ? (FileShowView) parent : showView, fileBase);
				
			}
		}
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        if(mActionMode == null){
        	getSherlockActivity().startActionMode(this);
        	setItemChecked(position,true);
        }
        else{
            toggleActionMode(false);
        }
        return true;
	}
    
    /**
     * Every dialog built here already has a Cancel button going to CancelDialogListener; callers
     * add only the positive button.
     */
    public AlertDialog createDialog(Context context, int titleId) {
        AlertDialog ad = new AlertDialogBuilder(context, R.style.dialog_theme).create();
        ad.setTitle(titleId);
        ad.setButton(DialogInterface.BUTTON_NEGATIVE, context.getString(android.R.string.cancel), new CancelDialogListener(this));
        return ad;
    }

    /**
     * Returned without being shown. The progress bar gets id R.id.progress_bar so it can be found
     * later by that id.
     */
    protected AlertDialog createLoadingDialog(Context context, String message, boolean vertical) {
        AlertDialog dialog = new AlertDialogBuilder(context).create();
        dialog.setInverseBackgroundForced(true);
        LinearLayout layout = new LinearLayout(context);
        layout.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        ProgressBar progressBar;
        if (vertical) {
            layout.setOrientation(LinearLayout.VERTICAL);
            progressBar = (ProgressBar) LayoutInflater.from(context).inflate(R.layout.loading_progress, null);
        } else {
            progressBar = new ProgressBar(context);
        }
        progressBar.setId(R.id.progress_bar);
        TextView messageView = new TextView(context);
        messageView.setGravity(Gravity.CENTER);
        messageView.setText(message);
        messageView.setTextColor(context.getResources().getColor(R.color.dialog_text_color));
        // 竖排时文字在进度条上方，横排时进度条在左侧
        if (vertical) {
            layout.setPadding(15, 8, 15, 8);
            layout.addView(messageView);
            layout.addView(progressBar);
        } else {
            messageView.setPadding(15, 0, 15, 0);
            layout.addView(progressBar);
            layout.addView(messageView);
        }
        dialog.setView(layout);
        return dialog;
    }
	
	/**
	 * CreateFileTask's flag selects a file (false) or a folder (true).
	 */
	protected void createFile(String name){
		new CreateFileTask(this, name, false).execute();
	}
	
	protected void createFolder(String name){
		new CreateFileTask(this, name, true).execute();
	}

	/**
	 * The name is resolved against the current directory: "/sdcard/docs" with "a.zip" gives
	 * "/sdcard/docs/a.zip". The result is null if FileFactory throws FileOpenException.
	 */
	protected FileBase createCompressToFile(String toPath) {
        FileBase to = null;
        try {
            to = FileFactory.getFileInstance(getActivity(), fileAdapter.getCurrentPath() + "/" + toPath);
        } catch (FileOpenException e) {
        }
        return to;
	}

	/**
	 * Registered in onActivityCreated and unregistered in onDestroy; it forwards service states to
	 * onFileServiceStateChanged.
	 */
	private BroadcastReceiver fileServiceReceiver = new FileServiceStateReceiver(this);
	
	/**
	 * Ignored once detached, since getString needs an attached fragment. The states are the file
	 * service's: done or failed ends a paste, and ok tells which. On success the source directory
	 * cache is dropped. The target is reloaded if it is showing, and otherwise its cache is dropped
	 * so the next visit reloads it. Other states show nothing.
	 */
	protected void onFileServiceStateChanged(String path,String from, String toPath, boolean ok, int state) {
        if (isAdded()) {
            String msg = null;
            if (state == FileService.STATE_DONE || state == FileService.STATE_FAILED) {
                if (ok) {
                    msg = getString(R.string.paste_ok, path);
                } else {
                    msg = getString(R.string.paste_failed, path);
                }
                if(ok)
                	FileAdapter.removeCachedData(from);
                FileBase targetDirBase = fileAdapter.getCurrentBase();
                if(targetDirBase != null && toPath.equals(targetDirBase.getPath())){
                	fileAdapter.initDataByPath(fileAdapter.getCurrentBase(), 0);
                }else{
                	FileAdapter.removeCachedData(toPath);
                }
            }
            if (msg != null)
            	Toast.makeText(this.getActivity(), msg, Toast.LENGTH_SHORT).show();
        }
    }

	/**
	 * Passing true makes this a no-op. Every call in this class passes false, which clears the
	 * selection, redraws and finishes the mode. mActionMode is also nulled here, not left to
	 * onDestroyActionMode.
	 */
	protected void toggleActionMode(boolean abandonChecked) {
        if (abandonChecked || mActionMode==null) {
            return;
        }
		FileAdapter.sCheckedItems.clear();
		fileAdapter.notifyDataSetChanged();
        mActionMode.finish();
        mActionMode = null;
	}

    @Override
	public void onResume() {
		super.onResume();
		
		if(fileAdapter != null){
			fileAdapter.notifyDataSetChanged();
		}
		
		if(pendingApps != null && pendingApps.size() > 0){
			downloadApp(getActivity(), pendingApps.get(0));
			pendingApps.remove(0);
			if(pendingApps.size() == 0){
				pendingApps = null;
			}
		}
	}
	
	@Override
	public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
		return true;
	}
	
	/**
	 * Overridable hook; always true here.
	 */
	protected boolean canPaste(){
		return true;
	}

    @Override
	public void onPause() {
		super.onPause();
        toggleActionMode(false);
	}

	@Override
	public void onDestroy() {
		mActionMode = null;
		FileAdapter.sCheckedItems.clear();
		getActivity().unregisterReceiver(fileServiceReceiver);
		super.onDestroy();
	}
	
	@Override
	public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        mActionMode = mode;
        onCreateActionMenu(menu, getSherlockActivity().getSupportMenuInflater());
		if (mActionMode.getCustomView() == null) {
	        View customView = LayoutInflater.from(this.getActivity()).inflate(R.layout.badge_action_item, null);
			mActionMode.setCustomView(customView);

		}
		return true;
	}

    /**
     * Overridable so a subclass can use another ActionMode menu.
     */
    protected void onCreateActionMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.action_mode_menu, menu);
    }

	@Override
	public void onDestroyActionMode(ActionMode mode) {
		FileAdapter.sCheckedItems.clear();
		fileAdapter.notifyDataSetChanged();
        mActionMode = null;
	}
	
	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		inflater.inflate(R.menu.file_option, menu);
		optionsMenu = menu;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
        return onMenuItemClicked(item);
	}
	
    /**
     * Shared by the options menu and the ActionMode. Most selection actions end the mode after
     * running, and sorting, view type and hidden-file actions leave it open. Unknown ids return
     * false, and copy, details and permissions with no selection also return false, but cut with
     * no selection returns true.
     */
    protected boolean onMenuItemClicked(MenuItem item) {
        switch (item.getItemId()) {
			case R.id.sort_by_time_asc:
				sortBy("time_asc_sort");
				break;
			case R.id.sort_by_time_desc:
				sortBy("time_desc_sort");
				break;
			case R.id.sort_by_name:
				sortBy("name_sort");
				break;
			case R.id.sort_by_category:
				sortBy("category_sort");
				break;
			case R.id.sort_by_size:
				sortBy("size_sort");
				break;
    		case R.id.create_file:
    			createFileDialog();
    			break;
    		case R.id.create_folder:
    			createFolderDialog();
    			break;
    		case R.id.intents:
    			openChecked();
    			toggleActionMode(false);
    			break;

    		case R.id.favorite:
    			processCheckedItems();
    		    toggleActionMode(false);
    		    break;
    		case R.id.precheck:
    			new PrecheckTask(this).execute();
    			break;
                
            case R.id.create_cloud_shortcut:
                processCheckedPaths();
                toggleActionMode(false);
                break;
    			
			case R.id.create_shortcut:// 创建快捷方式
				createShortcuts();
				toggleActionMode(false);
				break;
			case R.id.is_zip:// 是否压缩
				compressChecked();
				toggleActionMode(false);
				break;
    		case R.id.set_hide_file_show:
    			setShowHidden(true);
    			break;
    		case R.id.set_hide_file_hide:
    			setShowHidden(false);
    			break;
    		case R.id.share_files:
            	shareChecked();
                toggleActionMode(false);
    			break;
    		case R.id.one_more:
                if (FileAdapter.sCheckedItems.size() <= 0) {
                    return true;
                }
                moveToPasteBoard(true);
                toggleActionMode(false);
    			break;
    		case R.id.rename:
    			// 重命名
    			renameChecked();
                toggleActionMode(false);
    			break;
    		case R.id.list_view_type_submenu:
    			switchShowViewType(ShowViewFactory.LIST_SHOW_VIEW);
    			break;
    		case R.id.grid_view_type_submenu:
    			switchShowViewType(ShowViewFactory.GRID_SHOW_VIEW);
    			break;
    		case R.id.grid_flow_view_type_submenu:
    			switchShowViewType(ShowViewFactory.GRID_FLOW_VIEW);
    			break;
            case R.id.select_all:
                selectAll();
                break;
            case R.id.invert_selection:
                invertSelection();
                break;
    		case R.id.multi_delete:
    		    deleteChecked();
                toggleActionMode(false);
    			break;
    		case R.id.multi_copy:
                if (FileAdapter.sCheckedItems.size() <= 0) {
                    return false;
                }
                moveToPasteBoard(false);
                toggleActionMode(false);
    			break;
    		case R.id.file_details:
			    if (FileAdapter.sCheckedItems.size() <= 0) {
                    return false;
                }
			    fileDetailControl(FileAdapter.sCheckedItems.values());
                toggleActionMode(false);
                break;
    		case R.id.file_permissions:
    			// 属性操作
                if (FileAdapter.sCheckedItems.size() <= 0) {
                    return false;
                }
                FileBase currentFile = FileAdapter.sCheckedItems.values().iterator().next();
                filePermissionControl(currentFile);
                toggleActionMode(false);
    			break;
    		case R.id.download:
    			break;
    		default:
    			return false;
        }
        // Download is handled after the switch. Every selected entry is cast to FileApp, so the
        // selection must contain only FileApp items. The first download starts now, and the rest
        // wait for later onResume calls.
        if (item.getItemId() == R.id.download) {
	        if (FileAdapter.sCheckedItems.size() <= 0) {
	        	return false;
	        }
            List<FileApp> fileApps = new ArrayList<FileApp>();
            for(String key : FileAdapter.sCheckedItems.keySet()){
            	fileApps.add((FileApp) FileAdapter.sCheckedItems.get(key));
            }
        	pendingApps = fileApps;
        	downloadApp(getActivity(), pendingApps.get(0));
            pendingApps.remove(0);
        }
		return true;
	}

    /**
     * 返回上一层
     */
	@Override
	public boolean back() {
		// Order of precedence: end selection mode, then step back within search, then go to the
		// parent folder. false means the fragment did not use the key, as when there is no
		// adapter, no current folder or no parent.
		boolean backHandled = false;
        if (mActionMode != null) {
            toggleActionMode(false);
            backHandled = true;
        } else if (fileAdapter == null) {
            backHandled = false;
        } else {
            FileBase currentFile = fileAdapter.getCurrentBase();
            if (currentFile == null) {
                backHandled = false;
            } else {
                if (this.searchMode) {
                    backHandled = true;
                    seachModeBack(currentFile);
                } else {
                    if (currentFile.getParentFile() != null) {
                        backHandled = true;
                        backToParent(currentFile);
                    } else {
                        backHandled = false;
                    }
                }
            }
        }
		return backHandled;
    }
	
    /**
     * If the parent's listing is cached, it is shown at once and the scroll position saved by
     * listDirectoryFile is restored; otherwise the parent is reloaded from position 0.
     */
    protected void backToParent(FileBase fileBase) {
        FileBase parentBase = fileBase.getParentFile();
        if (parentBase != null) {
            FileList<FileBase> cacheData = FileAdapter.getCachedData(parentBase.getPath());
            if (cacheData != null) {
            	fileAdapter.setData(parentBase, cacheData);
                showView.setLastVisiblePosition(ListLastPosCache.get(parentBase.getPath()));
            } else {
            	fileAdapter.initDataByPath(parentBase, 0);
            }
            setCurrentTitle();
        }
    }
    
	/**
	 * From results (0), open A (1), then A/B (2): Back shows A (1), Back shows the results (0),
	 * and Back leaves search and reloads searchRoot.
	 */
	protected void seachModeBack(FileBase fileBase) {
        if (searchDeep > 1) {
            backToParent(fileBase);
            searchDeep--;
        } else if (searchDeep == 1) {
        	fileAdapter.setData(searchRoot, searchResult);
        	fileAdapter.notifyDataSetChanged();
	        searchDeep--;
	        setTitle(R.string.search_result);
	    }else if(searchDeep == 0){
	    	searchMode = false;
	    	searchDeep = 0;
	    	fileAdapter.initDataByPath(searchRoot, 0);
	        setCurrentTitle();
	    }
	}
    
	/**
	 * Details are filled in only when exactly one file is passed; with more, the dialog shows an
	 * empty detail view. A name starting with a dot is reported as hidden.
	 */
	public void fileDetailControl(final Collection<FileBase> fileBases) {
        if(fileBases.size() > 0){
            AlertDialog dialog = new AlertDialogBuilder(this.getActivity()).create();
            dialog.setInverseBackgroundForced(true);
            FileDetailView fileDetailView = (FileDetailView) LayoutInflater.from(getActivity()).inflate(R.layout.file_detail,null);
            if(fileBases.size() == 1){
                FileBase[] filesBase = fileBases.toArray(new FileBase[1]);
                FileBase fileBase = filesBase[0];
                dialog.setIcon(fileBase.isDirectory()?R.drawable.ic_file_folder:fileBase.getIcon());
                dialog.setTitle(fileBase.getName());
                loadFileDetails(fileBase, fileDetailView);
                fileDetailView.setPath(fileBase.getPath());
                fileDetailView.setLastModify(fileBase.getLastModified());
                fileDetailView.setHide(fileBase.getName().startsWith("."));
                fileDetailView.setReadable(fileBase.canRead());
                fileDetailView.setWriteable(fileBase.canWrite());
            }

            dialog.setView(fileDetailView);
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(android.R.string.ok), new DialogCancelClickListener(this,dialog));
            dialog.show();
        }
    }

	/**
	 * Only SystemFile entries open the dialog, filled with the current permission bits; other
	 * types do nothing.
	 */
	public void filePermissionControl(FileBase fileBase) {
		if (fileBase instanceof SystemFile) {
			AlertDialog dialog = new AlertDialogBuilder(this.getActivity()).create();
			PermissionView permissionView = (PermissionView) LayoutInflater.from(getActivity()).inflate(R.layout.permission_set, null);
			if (fileBase.isDirectory()) {
				dialog.setIcon(R.drawable.ic_file_folder);
			} else {
				dialog.setIcon(R.drawable.not_icon);
			}
			dialog.setTitle(fileBase.getName());
			setPermissionValue(permissionView, fileBase.getPermissions());
			dialog.setView(permissionView);
			dialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(android.R.string.ok),
					new PermissionConfirmListener(this, fileBase, permissionView, dialog));
			dialog.setButton(DialogInterface.BUTTON_NEGATIVE, getActivity().getString(android.R.string.cancel),
					new DialogCancelListener(this, dialog));
			dialog.show();
		}

	}
	
	/**
	 * Only visible rows are animated, and each row's view is read from the item's tag, so the
	 * adapter must have set it. The list returned holds every checked file, including rows not on
	 * screen.
	 */
	public List<FileBase> initMoveViews(Point dragFrom) {
        List<View> views = new ArrayList<View>();
        List<FileBase> fileBases = new ArrayList<FileBase>();

        for (int pos = showView.getFirstVisibleItemPosition(), lastPos = showView.getLastVisibleItemPosision(); pos <= lastPos; pos++) {
        	FileBase fileBase = fileAdapter.getData().get(pos);
            if (FileAdapter.sCheckedItems.containsKey(fileBase.getPath())) {
                views.add(((View) fileBase.getTag()).findViewById(R.id.file_item_image));
                fileBases.add(fileBase);
            }
        }

        ((AnimatedAbsoluteLayout) MainContentManager.getInstance().getAnimationLayout()).animateItems(getActivity(), new Handler(), views, fileBases, dragFrom, AnimatedAbsoluteLayout.modeWithLabels);

        List<FileBase> fileBases1 = new ArrayList<FileBase>();
        for (String path : FileAdapter.sCheckedItems.keySet()) {
        	fileBases1.add(FileAdapter.sCheckedItems.get(path));
        }
        return fileBases1;
	}

	/**
	 * Clicks on the search button in the action list go here.
	 */
	private final View.OnClickListener actionListClickListener = new SearchClickListener(this);

	/**
	 * A count of 0 ends the ActionMode. Otherwise the badge is updated and single-item actions are
	 * shown only for a one-item selection. intents is set twice, and the second call, which also
	 * requires a non-folder, is the one that takes effect.
	 */
	public void onSelectedItemsCountChanged(int count) {
        if(count == 0){
            toggleActionMode(false);
        }else{
            if (mActionMode != null) {
                TextView countTextView = (TextView) mActionMode.getCustomView().findViewById(R.id.count);
                countTextView.setText("" + count);
                }
            FileBase file = FileAdapter.sCheckedItems.values().iterator().next();
            setMenuItemVisible(R.id.rename, count == 1);
            setMenuItemVisible(R.id.file_details, count == 1);
            setMenuItemVisible(R.id.intents, count == 1);
            setMenuItemVisible(R.id.create_shortcut, (count == 1 && file != null && file.canAddToLauncher()));
            setMenuItemVisible(R.id.intents, count == 1 && file != null && !file.isDirectory());
            fileAdapter.notifyDataSetChanged();
        }
	}
	
    /**
     * The ActionMode menu is preferred; the options menu is changed only when the mode is inactive
     * or lacks the item.
     */
    protected void setMenuItemVisible(int itemId, boolean visible) {
        if (mActionMode != null) {
            MenuItem menuItem = mActionMode.getMenu().findItem(itemId);
            if (menuItem != null) {
                menuItem.setVisible(visible);
                return;
            }
        }
		if (optionsMenu != null) {
			MenuItem rename = optionsMenu.findItem(itemId);
			if (rename != null) {
				rename.setVisible(visible);
			}
		}
	}

	@Override
	public boolean onKeyDown(int keyCode) {
		boolean consumed = false;
		if (keyCode == KeyEvent.KEYCODE_MENU && mActionMode != null) {
			// 通过反射展开动作模式的溢出菜单
			ViewParent parent = mActionMode.getCustomView().getParent();
			Class<?> parentClass = parent.getClass();
			try {
				parentClass.getMethod("showOverflowMenu").invoke(parent);
			} catch (NoSuchMethodException | IllegalArgumentException | IllegalAccessException | InvocationTargetException e) {
			} catch (Exception e) {
			}
			consumed = true;
		}
		return consumed;
	}

	@Override
	public void onGridFlowItemClick(View view, int position) {
		this.onItemClick(null, view, position, 0);
	}

	@Override
	public void onGridFlowItemLongClick(View view, int position) {
        if (mActionMode == null) {
			if (mVibrator01 != null) {
				mVibrator01.vibrate(25);
			}
        	getSherlockActivity().startActionMode(this);
		}
	}

	@Override
	public void onBreadcrumbItemClick(BreadcrumbItem breadcrumbItem) {
		FileBase fileBase = breadcrumbItem.getItem();
		if(this.searchMode){
			String childPath = fileAdapter.getCurrentPath().substring(fileBase.getPath().length());
			int deep = childPath.split("/").length;
			this.searchDeep = deep >= this.searchDeep ? 1 : this.searchDeep - deep;
		}
        FileList<FileBase> cacheData = FileAdapter.getCachedData(fileBase.getPath());
        if (cacheData == null) {
            fileAdapter.initDataByPath(fileBase, ListLastPosCache.get(fileBase.getPath()));
        } else {
            fileAdapter.setData(fileBase, cacheData);
            showView.setLastVisiblePosition(ListLastPosCache.get(fileBase.getPath()));
        }
		setCurrentTitle();
	}

	@Override
	public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
		this.onMenuItemClicked(item);
		return false;
	}

	/**
	 * Reloads the current folder; the deleted list is not used here.
	 */
	protected void onDeletedOk(List<FileBase> fileBases) {
		fileAdapter.initDataByPath(fileAdapter.getCurrentBase(), -1);
	}
	
	/**
	 * Takes effect only if set before onActivityCreated.
	 */
	public void setRoot(FileBase root){
		this.mRoot = root;
	}
	
	/**
	 * Reloads the folder so the new name shows up.
	 */
	protected void renameCompleted(){
		fileAdapter.initDataByPath(fileAdapter.getCurrentBase(), -1);
	}
	
	/**
	 * Empty hook for subclasses.
	 */
	protected void removeFavorite(List<FileBase> fileBases){
		
	}

    /**
     * Stores the parameter into startPath, which is used only when mRoot is null.
     */
    public void setStartPath(String mRoot) {
        this.startPath = mRoot;
    }
    
    /**
     * Relists through listDirectoryFile, so in search mode this also adds one to searchDeep.
     */
    protected void onShowHidenComplete(boolean isShowHiden) {
		listDirectoryFile(showView, fileAdapter.getCurrentBase());
    }
}
