/*
 * Static helpers for the file system: a recursive walk that collects files, splitting a name at
 * its last dot, and whole-file UTF-8 reads and writes through java.nio. They share no state, so
 * they can be called in any order.
 */
package util;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

//文件读写工具
public class FileUtils {

    //递归获取文件夹及其子文件夹下的所有文件
    public static List<File> listDeepFiles(String dirPath) {
        List<File> files = new ArrayList<>();
        File[] children = new File(dirPath).listFiles();
        // listFiles returns null when the path is not a directory or cannot be read, so a missing
        // folder yields an empty list instead of an exception.
        if (children == null) {
            return files;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                // Only regular files are collected; directories are descended into but never added
                // themselves.
                files.addAll(listDeepFiles(child.getPath()));
            } else {
                files.add(child);
            }
        }
        return files;
    }

    //文件后缀，不含"."
    public static String GetExtension(File file) {
        String name = file.getName();
        int dot = name.lastIndexOf(".");
        // Splits at the last dot: "a.tar.gz" gives "gz", ".gitignore" gives "gitignore" and
        // "README" gives "".
        return dot < 0 ? "" : name.substring(dot + 1);
    }

    //不含后缀的文件名
    public static String GetNameWithoutExtension(File file) {
        String name = file.getName();
        int dot = name.lastIndexOf(".");
        // Same split as GetExtension: "a.tar.gz" gives "a.tar", and a name without a dot comes
        // back unchanged.
        return dot < 0 ? name : name.substring(0, dot);
    }

    public static String readFile(String path) throws IOException {
        return new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8);
    }

    public static List<String> readFileLine(String path) throws IOException {
        return Files.readAllLines(Paths.get(path), StandardCharsets.UTF_8);
    }

    public static void mkdir(String path) throws IOException {
        // Creates any missing parents and does not fail when the folder already exists.
        Files.createDirectories(Paths.get(path));
    }

    public static boolean existFile(String path) {
        return new File(path).exists();
    }

    //以UTF-8写入，已存在的文件被覆盖
    public static void createNewFile(String path, String content) throws IOException {
        Files.write(Paths.get(path), content.getBytes(StandardCharsets.UTF_8));
    }
}
