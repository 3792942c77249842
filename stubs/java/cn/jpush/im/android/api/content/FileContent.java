// Stand-in for the JMessage IM SDK: file message content (the file stays where it is; 100 MB at most).
package cn.jpush.im.android.api.content;

import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.api.exceptions.JMFileSizeExceedException;

import java.io.File;
import java.io.FileNotFoundException;

public class FileContent extends MessageContent {
    private static final long MAX_SIZE = 100L * 1024 * 1024;
    private final String localPath;
    private final String fileName;

    public FileContent(File file, String fileName) throws FileNotFoundException, JMFileSizeExceedException {
        super(ContentType.file);
        if (!file.isFile()) {
            throw new FileNotFoundException(file.getPath());
        }
        if (file.length() > MAX_SIZE) {
            throw new JMFileSizeExceedException(file.getPath() + " is larger than " + MAX_SIZE + " bytes");
        }
        this.localPath = file.getAbsolutePath();
        this.fileName = fileName;
    }

    public String getFileName() {
        return fileName;
    }

    public String getLocalPath() {
        return localPath;
    }
}
