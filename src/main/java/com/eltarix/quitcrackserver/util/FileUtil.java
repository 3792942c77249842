/*
 * Static helpers for files on Android storage: listing, existence checks, creating files and
 * parent folders, deleting, reading a whole file into bytes, copying, saving bitmaps as PNG or as
 * time-stamped JPEG, copying a raw resource into an app-private folder, unzipping a stream, and
 * formatting or summing sizes. The methods share no state. saveBitmap relies on createFile to make
 * the target and its parent folders first, createDir calls ifFileExist, and getFolderSize adds
 * getFilesSize for each subfolder. Many methods catch exceptions, print the stack trace and return
 * null, false or -1, while unzip and the two audio path helpers throw instead.
 */
package com.eltarix.quitcrackserver.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.text.TextUtils;

import io.base.xmvp.view.base.Constant;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class FileUtil {
    /**
     * Same relative folder that getFolderPath appends to Constant.ROOT_PATH, which writes the
     * literal out again rather than using this field.
     */
    public static final String DEF_FILEPATH = "/XhsEmoticonsKeyboard/Emoticons/";

    /**
     * 获取指定目录文件列表
     *
     * @param path eg:"/sdcard/"
     * @return
     */
    public static File[] getFileList(String path) {
        // Returns null when the path does not exist. File.listFiles also returns null for a plain
        // file or an unreadable folder, so callers must check for null; an empty folder gives an
        // empty array.
        File file = new File(path);
        if (!file.exists())
            return null;
        return file.listFiles();
    }

    /**
     * 删除指定目录文件
     *
     * @param path
     */
    public static void deleteDir(File path) {
        // Deletes only the direct children and then the folder. File.delete removes a folder only
        // when it is empty, and none of the boolean results are checked.
        if (!path.exists())
            return;
        for (File file : path.listFiles()) {
            file.delete();
        }
        path.delete();
    }

    /**
     * 读取文件数据
     *
     * @param fileName
     * @return
     */
    public static byte[] getByteFile(String fileName) {
        // available() is taken as the file length and a single read fills the buffer. A missing
        // file or an I/O error prints the trace and returns null.
        byte[] buffer = null;
        try {
            InputStream fileByteIs =
                    new FileInputStream(fileName);
            int fileByteLength = fileByteIs.available();
            buffer = new byte[fileByteLength];
            fileByteIs.read(buffer, 0, fileByteLength);
            fileByteIs.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e1) {
            e1.printStackTrace();
        }
        return buffer;
    }

    /**
     * 判断是否存在SD卡
     *
     * @return
     */
    public static boolean ifSdcardExist() {
        // True only for the MEDIA_MOUNTED state, so a read-only mount gives false.
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    /**
     * 判断文件是否存在
     *
     * @param file_path
     * @return
     */
    public static boolean ifFileExist(String file_path) {
        // Null, empty or whitespace-only paths return false before the file system is touched.
        if (file_path == null || file_path.trim().equals(""))
            return false;
        File file = new File(file_path);
        return file.exists();
    }

    /**
     * 创建或返回文件
     *
     * @return
     */
    public static boolean createFile(String kl_file_name) {
        if (kl_file_name == null || kl_file_name.trim().equals(""))
            return false;

        File file = new File(kl_file_name);
        if (file.exists())
            return true;
        else {
            // Only paths with a slash are created: the part before the last slash is made with
            // mkdirs, then the file itself. For example, "/sdcard/x/y.png" makes /sdcard/x and
            // then y.png, while a bare missing name such as "a.txt" returns false and creates
            // nothing.
            if (kl_file_name.contains("/")) {
                String partial_path = kl_file_name.substring(0, kl_file_name.lastIndexOf("/"));
                File partial_path_file = new File(partial_path);
                if (!partial_path_file.exists())
                    partial_path_file.mkdirs();
                if (!file.exists())
                    try {
                        // If the parent could not be made, createNewFile throws and the method
                        // returns false. A false return from createNewFile itself still leads to
                        // true.
                        file.createNewFile();
                    } catch (IOException e) {
                        e.printStackTrace();
                        return false;
                    }
                return true;
            }
            return false;
        }
    }

    /**
     * 保存bitmap位图
     *
     * @param bitmap
     * @param FileName 路径，包含文件名称，后缀.png
     */
    public static boolean saveBitmap(Bitmap bitmap, String FileName) {
        // A null bitmap returns false before any file is made.
        if (bitmap == null)
            return false;
        // createFile makes the parent folders and an empty file, so FileName must contain a slash.
        // The result of compress is not checked, so true only means the file existed or was
        // created.
        boolean result = FileUtil.createFile(FileName);
        if (result) {
            FileOutputStream fos = null;
            try {
                fos = new FileOutputStream(FileName);
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } finally {
                // Flush and close run in finally so the stream is released even if compress
                // throws; an IOException here is only printed.
                try {
                    if (fos != null) {
                        fos.flush();
                        fos.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }


    /**
     * 创建文件所在的目录
     *
     * @param file_path 带后续名；
     * @return
     */
    public static boolean createDir(String file_path) {
        // Returns true if the path itself exists. Otherwise it returns true only when the part
        // before the last slash was missing and mkdirs was called. An existing parent, or a path
        // with no slash, gives false; for example, "/a/b/c.txt" with /a/b present returns false.
        if (ifFileExist(file_path))
            return true;

        if (file_path == null || file_path.trim().equals(""))
            return false;


        if (file_path.contains("/")) {
            String partial_path = file_path.substring(0, file_path.lastIndexOf("/"));
            File partial_path_file = new File(partial_path);
            if (!partial_path_file.exists()) {
                partial_path_file.mkdirs();
                return true;
            }

        }
        return false;

    }


    public static void delFile(String file_path) {
        if (file_path == null || "".equals(file_path))
            return;
        // The first character is dropped before use, so "/sdcard/a.txt" becomes the relative path
        // "sdcard/a.txt".
        file_path = file_path.substring(1);
        File file = new File(file_path);
        // Only regular files are deleted; folders are left in place.
        if (file.exists() && file.isFile()) {
            file.delete();
        }
        file.exists();
    }


    /**
     * 保存图片到本地，返回图片存放路径
     *
     * @param mBitmap
     * @param dir     目录路径
     * @return
     */
    public static String saveMyBitmap(Bitmap mBitmap, String dir) {
        // The name follows the yyyyMMddHHmmss pattern in local time, so two saves within the same
        // second target the same name, and the earlier file is deleted and replaced.
        String filename = new SimpleDateFormat("yyyyMMddHHmmss").format(Long.valueOf(System.currentTimeMillis()))
                + ".jpg";

        File filePic = null;
        File path = new File(dir);
        // A missing folder is created. If dir names an existing writable plain file, that file is
        // replaced by a folder of the same name. A non-writable plain file stays, and
        // createNewFile then throws, so null is returned.
        if (!path.exists()) {
            path.mkdirs();
        } else {
            if (!path.isDirectory() && path.canWrite()) {    //不是目录,并且可以写入才进行删除
                path.delete();   // path 是文件的路径名
                path.mkdirs();   // 重新建一个目录
            }
        }

        try {
            // On Android's file system a child with a leading separator still resolves inside
            // path.
            filePic = new File(path, File.separator + filename);
            if (filePic.exists()) {
                filePic.delete();
            }
            filePic.createNewFile();
            FileOutputStream fos = new FileOutputStream(filePic);
            mBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);  //图片质量压缩
            fos.flush();
            fos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        // The returned string joins path and filename with a separator; any file error above
        // returns null instead.
        return path + File.separator + filename;
    }


    public static File getSourceFile(int sound_resource, String right_option_sound, String right_option_sound_dir, Context context) {

        // Context.getDir creates the app-private folder if needed.
        File mSoundFile = context.getDir(right_option_sound_dir, Context.MODE_PRIVATE);

        File mySdcardSoundFile = new File(mSoundFile, right_option_sound);
        // The resource is copied only when the target is missing, in 4096-byte chunks. Later calls
        // return the existing file even if the resource changed. An exception is printed and the
        // File is still returned, so it may not exist.
        if (!mySdcardSoundFile.exists()) {
            try {
                InputStream ins = context.getResources().openRawResource(
                        sound_resource);

                FileOutputStream os = new FileOutputStream(mySdcardSoundFile);

                byte[] buffer = new byte[4096];

                int len = 0;
                while ((len = ins.read(buffer)) != -1) {
                    os.write(buffer, 0, len);
                }
                ins.close();
                os.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return mySdcardSoundFile;
    }

    public static String getFolderPath(String folderName) {
        // folderName is appended straight after the literal's trailing slash.
        return Constant.ROOT_PATH + "/XhsEmoticonsKeyboard/Emoticons/" + folderName;
    }

    public static void unzip(InputStream zipfile, String unziplocation)
            throws IOException {
        // The destination is created if missing and must be a folder, and a null stream is
        // rejected, before any entry is read.
        File mDestinationFolder = new File(unziplocation);
        if (!mDestinationFolder.exists()) mDestinationFolder.mkdirs();
        if (!mDestinationFolder.isDirectory()) throw new IOException("Invalid Unzip destination " + mDestinationFolder);
        if (zipfile == null){
            throw new IOException("InputStream is null");
        }
        byte[] buffer = new byte[1024];
        int count;
        ZipInputStream zipstream = new ZipInputStream(zipfile);
        ZipEntry zEntry = zipstream.getNextEntry();
        // Each entry's canonical path must start with this prefix, so an entry such as "../x"
        // throws IOException. The trailing separator stops a sibling folder like "dest2" from
        // matching "dest".
        String canonicalDestination = mDestinationFolder.getCanonicalPath() + File.separator;

        while (zEntry != null) {
            String unzipfile_path = mDestinationFolder.getAbsolutePath() + File.separator + zEntry.getName();
            if (!new File(unzipfile_path).getCanonicalPath().startsWith(canonicalDestination))
                throw new IOException("Invalid zip entry " + zEntry.getName());
            // Names ending with the separator are folder entries and are only created.
            if (zEntry.getName().charAt(zEntry.getName().length() - 1) == File.separatorChar) {
                File f = new File(unzipfile_path);
                if (!f.exists() && !f.mkdirs()) throw new IOException("Unable to create folder " + f);

            } else {
                // Parent folders are made for each file entry because an archive need not list
                // folder entries before their files. Bytes are copied in 1024-byte chunks until
                // the entry ends. zipfile is not closed here, so the caller still owns it.
                new File(unzipfile_path).getParentFile().mkdirs();
                FileOutputStream fileoutputstream = new FileOutputStream(unzipfile_path);
                while ((count = zipstream.read(buffer)) != -1) fileoutputstream.write(buffer, 0, count);
                zipstream.closeEntry();
                fileoutputstream.close();
            }
            zEntry = zipstream.getNextEntry();
        }
    }

    public static String getFileSize(Number amount) {
        String result = "";
        NumberFormat nf = NumberFormat.getNumberInstance();
        // Output uses the default locale's number format with at most two fraction digits.
        nf.setMaximumFractionDigits(2);
        double amt = amount.doubleValue();

        // The comparisons are strict: 1536 gives "1.5 KB", while exactly 1024 stays in bytes and
        // 1048576 shows as "1,024 KB" in a locale that uses comma grouping.
        if (amt > 1024 * 1024) {
            amt /= 1024 * 1024;
            result = nf.format(amt) + " MB";
        } else if (amt > 1024) {
            amt /= 1024;
            result = nf.format(amt) + " KB";
        } else {
            result = nf.format(amt) + " B";
        }
        return (result);
    }


    /**
     * 获取文件扩展名
     *
     * @param filename
     * @return
     */
    public static String getExtensionName(String filename) {
        if ((filename != null) && (filename.length() > 0)) {
            // Returns the text after the last dot: "a.tar.gz" gives "gz", ".png" gives "png", and
            // "a." or a name with no dot gives "".
            int dot = filename.lastIndexOf('.');
            if ((dot > -1) && (dot < (filename.length() - 1))) {
                return filename.substring(dot + 1);
            }
        }
        return "";
    }

    /**
     * 判断是否为图片文件
     *
     * @param fileName
     * @return
     */
    public static boolean isInvalidPictureFile(String fileName) {
        String lowerFileName = fileName.toLowerCase();
        // Matches the substrings anywhere in the lowercased name, so "jpg_notes.txt" also returns
        // true. A null name throws NullPointerException.
        return lowerFileName.contains("jpg") || lowerFileName.contains("jpeg")
                || lowerFileName.toLowerCase().contains("png") || lowerFileName.toLowerCase().contains("bmp")
                || lowerFileName.toLowerCase().contains("gif");
    }


    public static boolean scannerFile(String filepath) {
        File file = new File(filepath);
        // An empty file counts the same as a missing one.
        return file.exists() && file.length() > 0;
    }



    /**
     * 获取文件夹的大小
     *
     * @param f
     * @return
     */
    public static float getFolderSize(File f) {
        // Adds the direct files and, for each subfolder, getFilesSize, which counts only that
        // subfolder's own files, so the walk reaches two levels. The total is divided by 1000
        // twice to give decimal megabytes: 2,500,000 bytes gives 2.5. On an exception the
        // undivided partial sum is returned.
        float size = 0;
        try {
            File flist[] = f.listFiles();
            if (flist != null) {
                for (int i = 0; i < flist.length; i++) {
                    if (flist[i].isDirectory()) {
                        // L.e has an empty body, so nothing is logged.
                        L.e(flist[i].getAbsolutePath());
                        size = size + getFilesSize(flist[i]);
                    } else {
                        size = size + flist[i].length();
                    }
                }
            }

            size = size / 1000 / 1000;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    private static long getFilesSize(File f) {
        long size = 0;
        // A null listing, which happens for a non-folder or an unreadable folder, gives 0; nested
        // folders are not counted.
        File flist[] = f.listFiles();

        if (flist != null) {
            for (int i = 0; i < flist.length; i++) {
                if (flist[i].isFile()) {
                    size = size + flist[i].length();
                }
            }
        }
        return size;
    }


    /**
     * Deletes every file below folder recursively but never deletes a folder, including folder
     * itself, so the empty folder tree remains. An exception stops the walk and is only printed.
     */
    public static void delFolder(File folder) {
        try {
            File files[] = folder.listFiles();
            if (files != null) {
                for (int i = 0; i < files.length; i++) {
                    if (files[i].isDirectory()) {
                        delFolder(files[i]);
                    } else {
                        files[i].delete();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 获取pcm录制录音文件的绝对路径
     *
     * @param fileName 文件名字
     * @return
     */
    public static String getPcmFileAbsolutePath(String fileName){
        // Null or empty names throw. ".pcm" is added when missing, so "rec" becomes "rec.pcm". The
        // result is Constant.AUDIO_RECORD concatenated directly with the name, so that constant
        // must end with a separator.
        if(TextUtils.isEmpty(fileName)) throw new NullPointerException("fileName isEmpty");
        if(!fileName.endsWith(".pcm")) fileName += ".pcm";

        File mAudioRawFile = new File(Constant.AUDIO_RECORD);
        if(!mAudioRawFile.exists()) mAudioRawFile.mkdirs();//创建文件夹

        return Constant.AUDIO_RECORD + fileName;
    }

    /**
     * 获取wav录制录音文件的绝对路径
     *
     * @param fileName 文件名字
     * @return
     */
    public static String getWavFileAbsolutePath(String fileName){
        // Unlike the PCM helper, only null is rejected, so an empty name becomes ".wav".
        if(fileName == null){
            throw new NullPointerException("fileName can't be null");
        }
        if(!fileName.endsWith(".wav")){
            fileName += ".wav";
        }

        File mAudioWavFile = new File(Constant.AUDIO_RECORD);
        if(!mAudioWavFile.exists()) mAudioWavFile.mkdirs();//创建文件夹

        return Constant.AUDIO_RECORD + fileName;
    }


    public static void delRecordCache() {
        File folder = new File(Constant.AUDIO_RECORD);
        // Removes only zero-length entries directly inside the record folder; non-empty files
        // stay.
        if (folder.exists() && folder.isDirectory()) {
            File[] files = folder.listFiles();
            for (File file : files) {
                if (file.exists() && file.length() == 0) {
                    file.delete();
                }
            }
        }
    }


    /**
     * 复制SD卡中的文件
     *
     * @param oldPath String 原文件路径 如：c:/fqf.txt
     * @param newPath String 复制后路径 如：f:/fqf.txt
     * @return int 成功返回0，失败返回-1
     */
    public static int CopySdcardFile(String oldPath, String newPath) {
        // Copies in 1024-byte chunks and overwrites newPath, whose folder must already exist. Any
        // exception, such as a missing source, returns -1; success returns 0.
        try {
            int byteread = 0;
            InputStream inStream = new FileInputStream(oldPath); //读入原文件
            OutputStream fs = new FileOutputStream(newPath);
            byte[] buffer = new byte[1024];
            while ((byteread = inStream.read(buffer)) > 0) {
                fs.write(buffer, 0, byteread);
            }
            inStream.close();
            fs.close();
        } catch (Exception e) {
            return -1;
        }
        return 0;
    }

}
