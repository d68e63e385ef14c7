/*
 * Shows a folder browser inside a dialog fragment and hands the chosen entry to a FileCallback.
 * onCreateDialog builds the views and loads rootPath. Each loadDirectory call disables the toolbar
 * buttons, clears items and starts a Loader thread, whose UiUpdater re-enables the buttons and
 * binds a new adapter. Taps come back through onItemClick, which either opens a folder or shows a
 * popup menu of open, select and info actions, gated by mode. scrollPositions keeps the first
 * visible row for each folder path, and the toolbar listeners and Loader read and write this
 * dialog's public fields directly.
 */
package app.filepicker;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.util.AppUtils;
import app.res.AppId;
import app.res.DrawableIds;
import app.res.LayoutIds;
import app.res.StringIds;
import app.ui2.ActionCallback;
import app.ui2.FileCallback;
import app.ui2.ItemClickListener;
import app.dialog.LoadingDialogBuilder;
import app.dialog.PopupMenuBuilder;
import app.file.adapter.FileListAdapter;
import app.file.info.FileDetail;
import app.sort.NameComparator;
import app.library.VideoPlayerDialog;
import app.ui.preview.PhotoBrowserDialog;
import app.file.util.FileUtils;

import com.desasdk.view.LoadingView;

import java.io.File;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;

/**
 * Picks a folder or file starting at rootPath and passes the chosen File to fileCallback. The
 * mode decides which entries can be selected.
 */
public class FilePickerDialog extends DialogFragment implements ItemClickListener {
	/**
	 * Replaced by UiUpdater after each load and null until the first load finishes, so anything
	 * that highlights rows must run after that.
	 */
	public FileListAdapter adapter;
	/**
	 * Rows of the folder on screen, with index 0 always the folder itself, so real entries start
	 * at 1; loadDirectory clears it and Loader refills it.
	 */
	public final ArrayList<FileDetail> items = new ArrayList<>();
	public Activity activity;
	public Dialog dialog;
	/**
	 * Receives the chosen File just before the dialog is dismissed.
	 */
	public final FileCallback fileCallback;
	/**
	 * Maps a folder path to its first visible row; entries are saved when going down into a
	 * subfolder and removed when leaving upward or reloading, so only folders on the way back up
	 * get their place restored.
	 */
	public final LinkedHashMap<String, Integer> scrollPositions = new LinkedHashMap<>();
	public Comparator<File> comparator;
	/**
	 * Localized label of the active sort, compared with string labels by the sort menu; it must be
	 * changed together with comparator.
	 */
	public String sortKey;
	public ImageView leftButton, rightButton;
	public RecyclerView recyclerView;
	public LoadingView loadingView;
	/**
	 * Set by Loader as soon as a load starts, and read by the toolbar listeners to know which
	 * folder to reload or leave.
	 */
	public File currentDir;

	// 1: select folder
	// 2: select any file
	// 3: select image
	// 4: select video
	// 5: select audio
	public int mode = 2;
	
	/**
	 * Top of the browsable tree, compared as an exact path string: Loader gives it the root label
	 * and ParentClickListener closes the dialog there instead of going up.
	 */
	public String rootPath = FileUtils.getExternalStoragePath();

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		activity = requireActivity();
		// Listings start sorted by name, matching sortKey below.
		comparator = new NameComparator();
		sortKey = getString(StringIds.name);
		dialog = AppUtils.createTranslucentDialog(activity);
		dialog.setContentView(LayoutIds.dialog_recycler_view);
		dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
			@Override
			public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
				// Back on key-up behaves like the up button, but only while that button is
				// enabled; during a load the key is consumed and does nothing.
				if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
					if (leftButton.isEnabled()) leftButton.performClick();
					return true;
				}
				return false;
			}
		});
		dialog.show();
		leftButton = dialog.findViewById(AppId.iv_left);
		rightButton = dialog.findViewById(AppId.iv_right);
		recyclerView = dialog.findViewById(AppId.rv);
		loadingView = dialog.findViewById(AppId.loading_view);
		// The left icon goes up a folder, the right one opens the options menu, and the title
		// depends on whether mode picks folders.
		AppUtils.setupToolbarTwoIcons(activity, dialog.findViewById(AppId.header),
			DrawableIds.ic_arrow_left, new    ParentClickListener(this),
			DrawableIds.ic_more, new OptionsClickListener(this),
			getString(mode == 1 ? StringIds.choose_folder : StringIds.choose_file));
		AppUtils.setBackgroundColorTheme(activity, dialog.findViewById(AppId.layout_parent));
		AppUtils.tintImageGray(activity, dialog.findViewById(AppId.iv_empty));
		AppUtils.setGrayTextColors(activity, dialog.findViewById(AppId.tv_empty));
		loadingView.setStrokeColor(AppUtils.getMainColor(activity));
		// The first load starts at rootPath with no completion action.
		loadDirectory(new File(rootPath), null);
		AppUtils.loadDefaultBannerAd(activity, dialog.findViewById(AppId.layout_ad));
		return dialog;
	}
	
	/**
	 * Starts an asynchronous listing of dir. A null or missing dir, or one that cannot be read,
	 * only shows a message and leaves the current list as it is. Otherwise buttons are disabled
	 * and the spinner shown until UiUpdater undoes both, and callback, if not null, runs on the UI
	 * thread after the new adapter is bound.
	 */
	public final void loadDirectory(final File dir, final ActionCallback callback) {
		if (dir == null || !dir.exists()) {
			AppUtils.showOkDialog(activity, activity.getString(StringIds.file_not_found));
		} else {
			if (dir.canRead()) {
				// Disabled buttons block navigation, the options menu and Back until the Loader's
				// UiUpdater re-enables them.
				leftButton.setEnabled(false);
				rightButton.setEnabled(false);
				AppUtils.setAlphaByEnabled(leftButton);
				AppUtils.setAlphaByEnabled(rightButton);
				dialog.findViewById(AppId.loading).setVisibility(View.VISIBLE);
				loadingView.start();
				// The list is emptied and the adapter detached together, so the recycler view
				// holds no adapter over items while Loader refills it.
				items.clear();
				recyclerView.setAdapter(null);
				new Thread(new Loader(this, dir, callback)).start();
			} else {
				AppUtils.showOkDialog(activity, getString(StringIds.unable_to_access_folder));
			}
		}
	}

	@Override
	public void onItemClick(View view, final int pos) {
		final File file = items.get(pos).file;
		if (file.isDirectory()) {
			if (mode == 1) {
				PopupMenuBuilder popupMenu = new PopupMenuBuilder(activity);
				popupMenu.anchorPosition = 1;
				popupMenu.addTitle(items.get(pos).title);
				// the first entry is the current folder itself
				popupMenu.addItem(DrawableIds.ic_null, getString(StringIds.open), file.exists() && pos > 0, new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						// The first visible row of the folder being left is stored under its path
						// so UiUpdater can scroll back there when this folder is loaded again.
						RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
						if (lm instanceof LinearLayoutManager) {
							scrollPositions.put(currentDir.getPath(), ((LinearLayoutManager) lm).findFirstVisibleItemPosition());
						}
						loadDirectory(file, null);
					}
				});
				// Selecting a folder also requires it to be writable, otherwise a message is shown
				// and the picker stays open; row 0 is selectable too, which picks the folder being
				// viewed.
				popupMenu.addItem(DrawableIds.ic_done, getString(StringIds.select), true, file.exists(), true, new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						if (file.canWrite()) {
							fileCallback.onFileSelected(file);
							dismiss();
						} else {
							AppUtils.showOkDialog(activity, getString(StringIds.cannot_write_file));
						}
					}
				});
				popupMenu.addItem(DrawableIds.ic_info, getString(StringIds.info), file.exists(), new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						AppUtils.showFileInfo(activity, file);
					}
				});
				popupMenu.show();
			} else {
				// Same scroll-position save as in the folder menu's open action.
				RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
				if (lm instanceof LinearLayoutManager) {
					scrollPositions.put(currentDir.getPath(), ((LinearLayoutManager) lm).findFirstVisibleItemPosition());
				}
				loadDirectory(file, null);
			}
		} else {
			PopupMenuBuilder popupMenu = new PopupMenuBuilder(activity);
			popupMenu.anchorPosition = 1;
			popupMenu.addTitle(items.get(pos).title);
			popupMenu.addItem(DrawableIds.ic_null, getString(StringIds.open), file.exists(), new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// Open chooses a viewer from the MIME type prefix: images go to the photo
					// browser, video and audio to the player dialog, and anything else to an
					// external ACTION_VIEW activity.
					Activity activity = FilePickerDialog.this.activity;
					FragmentManager fm = getChildFragmentManager();
					String mimeType = FileUtils.getMimeType(file);
					if (mimeType.startsWith("image")) {
						boolean addIt;
						// Looking up the tag in the child fragment manager keeps a second viewer
						// from opening while one with the same tag is still attached.
						Fragment previousFragment = fm.findFragmentByTag(PhotoBrowserDialog.class.getSimpleName());
						if (previousFragment == null) {
							addIt = true;
						} else {
							addIt = false;
						}
						if (addIt) {
							DialogFragment photoBrowserFragment = new PhotoBrowserDialog(file, true);
							photoBrowserFragment.show(fm, PhotoBrowserDialog.class.getSimpleName());
						}
					} else if (mimeType.startsWith("video") || mimeType.startsWith("audio")) {
						boolean addIt;
						Fragment previousFragment = fm.findFragmentByTag(VideoPlayerDialog.class.getSimpleName());
						if (previousFragment == null) {
							addIt = true;
						} else {
							addIt = false;
						}
						if (addIt) {
							DialogFragment videoPlayerFragment = new VideoPlayerDialog(file.getPath());
							videoPlayerFragment.show(fm, VideoPlayerDialog.class.getSimpleName());
						}
					} else {
						try {
							int currentApiVersion = android.os.Build.VERSION.SDK_INT;
							if (currentApiVersion >= Build.VERSION_CODES.N) {
								// allow passing a file:// Uri to other apps
								try {
									StrictMode.class.getMethod("disableDeathOnFileUriExposure").invoke(null);
								} catch (Exception e) {
									e.printStackTrace();
								}
							}
							Intent intent = new Intent();
							intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							intent.setAction(Intent.ACTION_VIEW);
							intent.setDataAndType(Uri.fromFile(file), FileUtils.getMimeType(file));
							activity.startActivity(intent);
						} catch (ActivityNotFoundException anfe) {
							anfe.printStackTrace();
							LoadingDialogBuilder loadingDialogBuilder = new LoadingDialogBuilder(activity);
							loadingDialogBuilder.show();
							loadingDialogBuilder.showMessageWithClose(activity.getString(StringIds.cannot_open_file), activity.getString(StringIds.ok));
						}
					}
				}
			});

			// canSelect stays true in modes 1 and 2; in modes 3 to 5 a file passes if probing its
			// content succeeds or, failing that, if its MIME type has the matching prefix.
			boolean canSelect = true;
			if (mode == 3) {
				boolean selectable;
				try {
					BitmapFactory.Options options = new BitmapFactory.Options();
					// Only the image header is read into options, so no pixels are allocated; a
					// file that cannot be decoded leaves a width that fails the check below.
					options.inJustDecodeBounds = true;
					options.inInputShareable = true;
					options.inPurgeable = true;
					BitmapFactory.decodeFile(file.getPath(), options);
					// Example: a 640x480 image gives outWidth 640 and passes, while a 2-pixel-wide
					// image or an unreadable file fails and falls back to the MIME check.
					if (options.outWidth > 2) {
						selectable = true;
					} else {
						selectable = false;
					}
				} catch (OutOfMemoryError e) {
					selectable = false;
					e.printStackTrace();
				}
				selectable = selectable || FileUtils.getMimeType(file).startsWith("image");
				canSelect = selectable;
			} else if (mode == 4) {
				boolean selectable = false;
				Context context = activity;
				try {
					MediaMetadataRetriever retriever = new MediaMetadataRetriever();
					try {
						retriever.setDataSource(context, Uri.fromFile(file));
						// The retriever reports a video track as the string "yes"; any failure to
						// open the source leaves selectable false and the MIME check decides.
						selectable = "yes".equals(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_HAS_VIDEO));
					} finally {
						// The retriever is released whether or not reading metadata threw.
						retriever.release();
					}
				} catch (Exception e) {

				}
				selectable = selectable || FileUtils.getMimeType(file).startsWith("video");
				canSelect = selectable;
			} else if (mode == 5) {
				boolean selectable = false;
				Context context = activity;
				try {
					MediaMetadataRetriever retriever = new MediaMetadataRetriever();
					try {
						retriever.setDataSource(context, Uri.fromFile(file));
						String hasVideo = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_HAS_VIDEO);
						String hasAudio = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_HAS_AUDIO);
						// Audio mode wants an audio track with no video track, so an MP4 with
						// sound fails here and, having a video MIME type, also fails the fallback.
						selectable = !"yes".equals(hasVideo) && "yes".equals(hasAudio);
					} finally {
						retriever.release();
					}
				} catch (Exception e) {

				}
				selectable = selectable || FileUtils.getMimeType(file).startsWith("audio");
				canSelect = selectable;
			}

			// Select is disabled in mode 1 and for missing or non-matching files; choosing it
			// hands the file to fileCallback and closes the picker.
			popupMenu.addItem(DrawableIds.ic_done, getString(StringIds.select), true, file.exists() && mode != 1 && canSelect, true, new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					fileCallback.onFileSelected(file);
					dismiss();
				}
			});
			popupMenu.addItem(DrawableIds.ic_info, getString(StringIds.info), file.exists(), new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					AppUtils.showFileInfo(activity, file);
				}
			});
			popupMenu.show();
		}
	}

	@Override
	public void onItemLongClick(View view, final int pos) {
		
	}

	/**
	 * Only the callback is fixed here; mode and rootPath are public fields that must be set before
	 * the dialog is created, since onCreateDialog reads both.
	 */
	public FilePickerDialog(FileCallback fileCallback) {
		this.fileCallback = fileCallback;
	}
}
