// Stand-in for EasyPhotos' album screen: the images in the shared Pictures folder, newest first; a tap picks or unpicks one, the button returns the picks.
package com.huantansheng.easyphotos.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.engine.ImageEngine;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class EasyPhotosActivity extends Activity {

    public static final String EXTRA_COUNT = "keyOfEasyPhotosCount";
    private static final List<String> IMAGE_TYPES = Arrays.asList("jpg", "jpeg", "png", "gif", "webp", "bmp", "heic");

    /**
     * Set by AlbumBuilder.start; shows the thumbnails.
     */
    public static ImageEngine imageEngine;

    private final List<Photo> photos = new ArrayList<>();
    private ArrayList<Photo> selected;
    private int count;
    private Button done;
    private BaseAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        count = getIntent().getIntExtra(EXTRA_COUNT, 1);
        selected = getIntent().getParcelableArrayListExtra(EasyPhotos.RESULT_PHOTOS);
        if (selected == null) {
            selected = new ArrayList<>();
        }
        // Walks the files of the shared Pictures folder and all its subfolders, unlike EasyPhotos,
        // which lists images through the MediaStore, so pictures kept elsewhere, such as in DCIM,
        // don't appear here.
        scan(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES));
        Collections.sort(photos, (a, b) -> Long.compare(b.time, a.time));

        done = new Button(this);
        done.setOnClickListener(v -> {
            setResult(RESULT_OK, new Intent().putParcelableArrayListExtra(EasyPhotos.RESULT_PHOTOS, selected));
            finish();
        });
        GridView grid = new GridView(this);
        grid.setNumColumns(3);
        grid.setAdapter(adapter = new PhotoAdapter());
        grid.setOnItemClickListener((parent, view, position, id) -> toggle(photos.get(position)));
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(done);
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);
        update();
    }

    private void scan(File dir) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            String name = file.getName();
            String extension = name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
            if (file.isDirectory()) {
                scan(file);
            } else if (IMAGE_TYPES.contains(extension)) {
                photos.add(new Photo(name, Uri.fromFile(file), file.getAbsolutePath(), file.lastModified(),
                        file.length(), "image/" + (extension.equals("jpg") ? "jpeg" : extension)));
            }
        }
    }

    private void toggle(Photo photo) {
        if (!selected.remove(photo)) {
            if (selected.size() >= count) {
                return;
            }
            selected.add(photo);
        }
        update();
    }

    private void update() {
        done.setText("完成(" + selected.size() + "/" + count + ")");
        done.setEnabled(!selected.isEmpty());
        adapter.notifyDataSetChanged();
    }

    private final class PhotoAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return photos.size();
        }

        @Override
        public Photo getItem(int position) {
            return photos.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            FrameLayout cell = (FrameLayout) convertView;
            if (cell == null) {
                cell = new FrameLayout(EasyPhotosActivity.this);
                ImageView image = new ImageView(EasyPhotosActivity.this);
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                cell.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        getResources().getDisplayMetrics().widthPixels / 3));
                TextView badge = new TextView(EasyPhotosActivity.this);
                badge.setBackgroundColor(0xFF1E88E5);
                badge.setTextColor(Color.WHITE);
                badge.setPadding(12, 4, 12, 4);
                cell.addView(badge, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.TOP));
            }
            Photo photo = getItem(position);
            ImageView image = (ImageView) cell.getChildAt(0);
            if (photo.type.equals("image/gif")) {
                imageEngine.loadGifAsBitmap(EasyPhotosActivity.this, photo.uri, image);
            } else {
                imageEngine.loadPhoto(EasyPhotosActivity.this, photo.uri, image);
            }
            TextView badge = (TextView) cell.getChildAt(1);
            int index = selected.indexOf(photo);
            badge.setVisibility(index < 0 ? View.GONE : View.VISIBLE);
            badge.setText(String.valueOf(index + 1));
            return cell;
        }
    }
}
