/*
 * Runs UI-thread work posted by background code, with the kind given at construction choosing how
 * msg.what is read and what target is cast to. For an image loader it applies loaded drawables and
 * refreshes adapters; for the download list it merges DownloadHelper tasks into the row maps; for
 * a Lua callback it shows toasts; otherwise it drives a Webview's toasts and loading indicator.
 * Unhandled what values are ignored.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.valteza.app.DownList;
import com.valteza.app.Webview;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public final class UiMessageHandler2 extends Handler {
	public final int kind;
	public final Object target;

	/**
	 * Binds the image-loader kind to a caller-chosen looper.
	 */
	public UiMessageHandler2(ImageLoader loader, Looper looper) {
		super(looper);
		this.kind = 0;
		this.target = loader;
	}

	public UiMessageHandler2(Object inst, int kind) {
		// The no-argument Handler constructor binds to the calling thread's Looper and throws if
		// that thread has none.
		super();
		this.kind = kind;
		this.target = inst;
	}

	@Override
	public final void handleMessage(Message msg) {
		int kind = this.kind;
		Object inst = this.target;
		switch(kind) {
		case 0: {
			int what = msg.what;
			// what 1 refreshes the first non-null adapter among list, recycler and pager; what 2
			// applies a delivered drawable.
			if(what != 1) {
				if(what != 2) {
					break;
				} else {
					ImageRequest request = (ImageRequest) msg.obj;
					boolean asBackground = request.fromCache;
					View targetview = request.view;
					ImageView imageview = request.imageView;
					// fromCache selects background over foreground; the ImageView field wins over
					// the plain view, which gets a foreground only if it is itself an ImageView.
					if(asBackground) {
						if(imageview != null) {
							imageview.setBackgroundDrawable(request.bitmap);
						} else if(targetview != null) {
							targetview.setBackgroundDrawable(request.bitmap);
						}
					} else {
						if(imageview != null) {
							imageview.setImageDrawable(request.bitmap);
						} else if(targetview instanceof ImageView) {
							((ImageView) targetview).setImageDrawable(request.bitmap);
						}
					}
				}
			} else {
				ImageLoader loader = (ImageLoader) inst;
				BaseAdapter adapter = loader.adapter;
				if(adapter != null) {
					adapter.notifyDataSetChanged();
				} else {
					RecyclerView.Adapter recyclerview = loader.recyclerAdapter;
					if(recyclerview != null) {
						recyclerview.notifyDataSetChanged();
					} else {
						PagerAdapter pager = loader.tabAdapter;
						if(pager != null) {
							pager.notifyDataSetChanged();
						}
					}
				}
			}
			break;
		}
		case 1: {
			int what = msg.what;
			if(what != 1) {
				break;
			} else {
				DownList downList = (DownList) inst;
				ArrayList arrayList = downList.items;
				Iterator iterator = ((ArrayList) DownloadHelper.instance.tasks).iterator();
				// Each task is matched to a row by id and updated in place; the labeled continue
				// skips creation, so only unmatched tasks get a new row appended.
				iteratorForEach: while(iterator.hasNext()) {
					Object obj = iterator.next();
					DownloadTask2 download = (DownloadTask2) obj;
					Iterator itemIterator = arrayList.iterator();
					while(itemIterator.hasNext()) {
						Object next = itemIterator.next();
						HashMap map = (HashMap) next;
						if(map.get("id").equals(download.id)) {
							downList.updateItem(download, map);
							continue iteratorForEach;
						}
					}
					HashMap map = new HashMap();
					map.put("id", download.id);
					map.put("sele", false);
					map.put("icon", download.icon);
					map.put("title", download.title);
					downList.updateItem(download, map);
					map.put("dirfilename", download.path);
					map.put("download", download);
					arrayList.add(map);
				}
				downList.adapter.notifyDataSetChanged();
				// The empty view is hidden once any row exists.
				if(arrayList.size() > 0 && downList.emptyView.getVisibility() == 0) {
					downList.emptyView.setVisibility(8);
				}
			}
			break;
		}
		case 2: {
			int i = msg.what;
			if(i == 1) {
				LuaCallback callback = (LuaCallback) inst;
				// arg1 is passed through as the toast duration.
				Toast.makeText(callback.context, (String) msg.obj, msg.arg1).show();
			}
			break;
		}
		default: {
			Webview webview = (Webview) inst;
			int i = msg.what;
			// what 1 shows obj as a long toast; 2 hides the loading view; 3 shows it.
			if(i == 1) {
				Toast.makeText(webview, msg.obj.toString(), 1).show();
			} else if(i == 2) {
				webview.loadingView.setVisibility(8);
			} else if(i == 3) {
				webview.loadingView.setVisibility(0);
			}
			break;
		}
		}
	}
}
