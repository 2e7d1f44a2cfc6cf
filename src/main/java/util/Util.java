/*
 * Small helpers for changing the case of the first letter, naming a file's folder, building module
 * output paths and opening a folder.
 */
package util;

import java.io.File;
import java.io.IOException;
import java.text.MessageFormat;

import model.FileConfig;

public class Util {
    //首字母小写
    public static String LowInital(String name){
        // An empty name makes substring(0,1) throw.
        String initial = name.substring(0,1).toLowerCase();
        return initial + name.substring(1,name.length());
    }
    //首字母大写
    public static String UpperInital(String name){
        String initial = name.substring(0,1).toUpperCase();
        return initial + name.substring(1,name.length());
    }

    /**
     * 获取文件所在文件夹名称
     */
    public static String GetParentFolder(File file,FileConfig fileConfig) {
        // 最顶层文件夹为ExcelTable时返回空
        File parent = file.getParentFile();
        // Only the immediate parent's name is used; a file with no parent makes getParentFile
        // return null.
        String parentName = parent.getName();

        if (parentName.equals("ExcelTable")) {
            return "";
        }
        else{
            return parent.getName();
        }
    }

    public static String GetModuleRelativePath(String outputPath, String module){
        if(module.trim().isEmpty()){
            return outputPath;
        }

        return MessageFormat.format("{0}\\{1}\\",outputPath,module);
    }

    public static void OpenDir(String dirPath) throws IOException {
        // Starts the Windows explorer on the path and returns without waiting for it.
        Runtime.getRuntime().exec(new String[] { "explorer", dirPath });
    }
}
