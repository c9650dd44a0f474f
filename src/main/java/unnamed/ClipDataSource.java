/*
 * Contract for a clip source: description, content and link URIs, content, and permission request
 * and release.
 */
package unnamed;

import android.content.ClipDescription;
import android.net.Uri;

public interface ClipDataSource {

    ClipDescription getDescription();

    Uri getContentUri();

    Uri getLinkUri();

    Object getContent();

    void requestPermission();

    void releasePermission();
}
