/*
 * Loads the JSON configuration file into a FileConfig with fastjson.
 */
package util;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;

import model.FileConfig;

//读取配置文件
public class JsonParser {

    public static FileConfig FileConfigParse(String jsonFile)  {

        try {
            String jsonStr  = FileUtils.readFile(jsonFile);
            JSONObject jsonObject = JSON.parseObject(jsonStr);

            // fastjson maps the JSON keys onto FileConfig's public fields.
            return jsonObject.toJavaObject(FileConfig.class);

        }
        catch (IOException iex){
            iex.printStackTrace();
            // A read failure is printed and becomes null, so callers must check the result.
            return null;
        }
     }

}
