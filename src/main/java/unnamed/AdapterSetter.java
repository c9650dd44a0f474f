/*
 * Runnable that, when run, sets the stored adapter on the stored list view, so the change can be
 * posted to a handler or view queue. Mode 0 and every other mode make the same setAdapter call.
 */
package unnamed;

import android.widget.ListAdapter;
import android.widget.ListView;

public final class AdapterSetter implements Runnable
{
    public final int mode;
    public final ListView listView;
    public final ListAdapter adapter;

    public AdapterSetter(ListView listView, ListAdapter adapter, int mode)
    {
        this.mode = mode;
        this.listView = listView;
        this.adapter = adapter;
    }

    @Override
    public final void run()
    {
        switch (mode)
        {
            case 0:
                final ListView listView = this.listView;
                listView.setAdapter(adapter);
                break;
            default:
                final ListView listView2 = this.listView;
                listView2.setAdapter(adapter);
        }
    }
}
