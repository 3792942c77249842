/*
 * Lists the media store's files of one FileType for SendFileActivity and reports selection changes
 * to it. onCreateView builds the list and starts query on an io thread, and the rows are filled on
 * the main thread. Subclasses only choose the FileType, which decides the queried collection, the
 * filter and the icon. The set of selected paths lives here, while the controller is told of each
 * change through onSelected and onUnselected. setController must be called before the first row is
 * tapped.
 */
package com.eltarix.quitcrackserver.view.IM.fragment;

import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltarix.quitcrackserver.R;
import com.eltarix.quitcrackserver.model.bean.FileItem;
import com.eltarix.quitcrackserver.model.bean.FileType;
import com.eltarix.quitcrackserver.util.DateUtils;
import com.eltarix.quitcrackserver.view.IM.other.SendFileActivity;
import com.eltarix.quitcrackserver.widget.im.MyImageView;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * One tab of SendFileActivity: the media store's files of one FileType, newest first. Tapping a row selects or
 * unselects it and tells the controller.
 */
public abstract class BaseFileFragment extends Fragment {

    /**
     * These MIME types define the document tab. The same list is excluded from the other tab, so a
     * file of one of these types is listed as a document and never as an other file.
     */
    private static final String[] DOCUMENT_TYPES = {"text/plain", "application/pdf", "application/msword",
            "application/vnd.openxmlformats-officedocument.wordprocessingml.document", "application/vnd.ms-excel",
            "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet", "application/vnd.ms-powerpoint",
            "application/vnd.openxmlformats-officedocument.presentationml.presentation"};
    /**
     * Selection is keyed by file path, so a row stays checked when it is rebound after scrolling
     * or after notifyItemChanged.
     */
    private final Set<String> selected = new HashSet<>();
    private SendFileActivity controller;

    public void setController(SendFileActivity controller) {
        this.controller = controller;
    }

    protected abstract FileType getFileType();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.im_file_list, container, false);
        RecyclerView list = view.findViewById(R.id.file_list);
        TextView empty = view.findViewById(R.id.file_empty);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        BaseQuickAdapter<FileItem, BaseViewHolder> adapter = new BaseQuickAdapter<FileItem, BaseViewHolder>(R.layout.item_document) {
            @Override
            protected void convert(BaseViewHolder helper, FileItem item) {
                // The size and date are stored as strings and parsed here. The date is the media
                // store's DATE_MODIFIED in seconds, so it is multiplied by 1000 for Date; a stored
                // 1000 becomes 1,000,000 ms.
                helper.setText(R.id.document_title, item.getFileName())
                        .setText(R.id.document_size, Formatter.formatFileSize(mContext, Long.parseLong(item.getFileSize())))
                        .setText(R.id.document_date, DateUtils.SIMPLE_DATA3.format(new Date(Long.parseLong(item.getDate()) * 1000)));
                ((CheckBox) helper.getView(R.id.document_cb)).setChecked(selected.contains(item.getFilePath()));
                ((MyImageView) helper.getView(R.id.document_iv)).setImageResource(getIcon());
            }
        };
        // A tap toggles the row. remove returns true when the path was selected, which makes the
        // tap an unselect; otherwise the path is added. Either way the controller receives the
        // path, the size in bytes and this tab's type, and notifyItemChanged redraws the checkbox.
        adapter.setOnItemClickListener((a, v, position) -> {
            FileItem item = adapter.getData().get(position);
            long size = Long.parseLong(item.getFileSize());
            if (selected.remove(item.getFilePath())) {
                controller.onUnselected(item.getFilePath(), size, getFileType());
            } else {
                selected.add(item.getFilePath());
                controller.onSelected(item.getFilePath(), size, getFileType());
            }
            adapter.notifyItemChanged(position);
        });
        list.setAdapter(adapter);
        // The content query runs on Schedulers.io and the result is delivered on the main thread,
        // since the adapter and the empty view may only be touched there.
        Observable.create((ObservableEmitter<List<FileItem>> e) -> e.onNext(query()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(files -> {
                    adapter.setNewData(files);
                    // An empty result shows the file_empty text instead of a blank list.
                    empty.setVisibility(files.isEmpty() ? View.VISIBLE : View.GONE);
                });
        return view;
    }

    private List<FileItem> query() {
        Uri uri;
        String selection = null;
        String[] args = null;
        // Builds one placeholder per document type. For the eight types this gives
        // "?,?,?,?,?,?,?,?", matching args = DOCUMENT_TYPES below.
        String in = TextUtils.join(",", Collections.nCopies(DOCUMENT_TYPES.length, "?"));
        switch (getFileType()) {
            // Images, video and audio come from their own media collections with no filter.
            case image:
                uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                break;
            case video:
                uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                break;
            case audio:
                uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                break;
            case document:
                // Documents are matched by exact MIME type in the general files collection.
                uri = MediaStore.Files.getContentUri("external");
                selection = MediaStore.Files.FileColumns.MIME_TYPE + " IN (" + in + ")";
                args = DOCUMENT_TYPES;
                break;
            default:
                uri = MediaStore.Files.getContentUri("external");
                // Other files are entries with media type NONE whose MIME type is missing or not a
                // document type. It binds the same eight arguments, so the placeholder count stays
                // equal to args.length.
                selection = MediaStore.Files.FileColumns.MEDIA_TYPE + "=" + MediaStore.Files.FileColumns.MEDIA_TYPE_NONE
                        + " AND (" + MediaStore.Files.FileColumns.MIME_TYPE + " IS NULL OR "
                        + MediaStore.Files.FileColumns.MIME_TYPE + " NOT IN (" + in + "))";
                args = DOCUMENT_TYPES;
                break;
        }
        List<FileItem> files = new ArrayList<>();
        // The column order is DATA, DISPLAY_NAME, SIZE, DATE_MODIFIED, read below as indices 0, 1
        // and 3. Newest modified files come first.
        Cursor cursor = getContext().getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA,
                        MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns.SIZE, MediaStore.MediaColumns.DATE_MODIFIED},
                selection, args, MediaStore.MediaColumns.DATE_MODIFIED + " desc");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                String path = cursor.getString(0);
                File file = new File(path);
                // Entries whose path is not an existing regular file, or whose file is empty, are
                // dropped. The size comes from the file itself rather than the SIZE column, and a
                // missing display name falls back to the file name.
                if (file.isFile() && file.length() > 0) {
                    files.add(new FileItem(path, cursor.getString(1) != null ? cursor.getString(1) : file.getName(),
                            String.valueOf(file.length()), String.valueOf(cursor.getLong(3))));
                }
            }
            // A null cursor yields an empty list, which shows the empty view.
            cursor.close();
        }
        return files;
    }

    /**
     * Document and other tabs share the agenda icon through the default branch.
     */
    private int getIcon() {
        switch (getFileType()) {
            case audio:
                return R.mipmap.jmui_audio;
            case image:
                return android.R.drawable.ic_menu_gallery;
            case video:
                return android.R.drawable.ic_media_play;
            default:
                return android.R.drawable.ic_menu_agenda;
        }
    }
}
