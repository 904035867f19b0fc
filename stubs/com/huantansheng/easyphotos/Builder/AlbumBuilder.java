// Stand-in for EasyPhotos' AlbumBuilder: how many photos may be picked, which are picked already, and the start of the album.
package com.huantansheng.easyphotos.Builder;

import android.app.Activity;
import android.content.Intent;

import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.engine.ImageEngine;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.huantansheng.easyphotos.ui.EasyPhotosActivity;

import java.util.ArrayList;

public final class AlbumBuilder {

    private final Activity activity;
    private final ImageEngine imageEngine;
    private int count = 1;
    private ArrayList<Photo> selectedPhotos = new ArrayList<>();

    public AlbumBuilder(Activity activity, ImageEngine imageEngine) {
        this.activity = activity;
        this.imageEngine = imageEngine;
    }

    public AlbumBuilder setCount(int count) {
        this.count = count;
        return this;
    }

    public AlbumBuilder setSelectedPhotos(ArrayList<Photo> selectedPhotos) {
        this.selectedPhotos = new ArrayList<>(selectedPhotos);
        return this;
    }

    /**
     * The picked photos come back to the activity's onActivityResult under EasyPhotos.RESULT_PHOTOS.
     */
    public void start(int requestCode) {
        EasyPhotosActivity.imageEngine = imageEngine;
        Intent intent = new Intent(activity, EasyPhotosActivity.class)
                .putExtra(EasyPhotosActivity.EXTRA_COUNT, count)
                .putParcelableArrayListExtra(EasyPhotos.RESULT_PHOTOS, selectedPhotos);
        activity.startActivityForResult(intent, requestCode);
    }
}
