/*
 * Static helpers that turn HTML snippets from the server into pieces the app can show.
 * convertToChinese decodes numeric character references. The cut methods split a string into
 * plain-text and regex-matched segments, keeping their order. The getFirstString family takes the
 * first <p>, <span> or <figure> block of a record; the JSON variants first read the "record" field
 * of the first object in a JSON array. getImgBase64Data pulls out the quoted value after "src=".
 * The methods share no state and can be called in any order.
 */
package hw.code.learningcloud.base.utils;

import android.text.Html;
import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StrContentUtil {
    /**
     * Decodes numeric character references such as "&#65;" or "&#x41;" (both become "A") and
     * copies all other text through unchanged. Null, empty or entity-free input is returned as is.
     */
    public static String convertToChinese(String data) {
        System.out.println("--------data\u00a0str---->" + data);
        if (data == null || data.length() == 0) {
            return data;
        } else {
            // Built up piece by piece: the text before the first entity, each decoded character,
            // the text between entities, and the tail after the last entity.
            StringBuffer out = new StringBuffer();

            int i = 0;
            while (i > -1) {
                int radix = 10;
                // Only the first pass takes this branch, because later values of i come from
                // indexOf("&#", end) with end at least 2, so they are never 0. When the string
                // starts with "&#", start is 0 and there is no prefix to copy.
                if (i == 0) {
                    int start = data.indexOf("&#");
                    if (i != start) {
                        i = start;
                    }

                    if (i > 0) {
                        out.append(data.substring(0, i));
                    }

                    if (i == -1) {
                        return data;
                    }
                }

                // Skip the two characters of "&#" so that i points at the digits; the entity text
                // itself begins at i - 2.
                i += 2;
                int end = data.indexOf(";", i);
                if (end == -1) {
                    // 实体未以 ";" 结尾，其余文本原样保留
                    out.append(data.substring(i - 2));
                    break;
                }

                String code = data.substring(i, end);
                char first = code.charAt(0);
                // A leading x or X selects hexadecimal, so "&#x41;" and "&#65;" both give 65.
                if (first == 'x' || first == 'X') {
                    radix = 16;
                    code = code.substring(1);
                }

                try {
                    // The parsed value is cast to char, so only its low 16 bits are kept.
                    char c = (char) Integer.parseInt(code, radix);
                    out.append(new Character(c).toString());
                } catch (NumberFormatException e) {
                    Log.e("exception", e.toString());
                    // Digits that fail to parse leave the entity as written, from "&#" through
                    // ";".
                    out.append(data.substring(i - 2, end + 1));
                }

                // Text between this ";" and the next entity is copied only when it is non-empty.
                // For "&#65;x&#66;", end is 4 and the next i is 6; the gap 6 - 4 = 2 is more than
                // 1, so "x" is copied. Adjacent entities give a gap of 1 and add nothing.
                i = data.indexOf("&#", end);
                if (i - end > 1) {
                    out.append(data.substring(end + 1, i));
                }

                // With no more entities, copy whatever follows the last ";". Trace "a&#65;b": the
                // prefix is "a" and code "65" gives "A". End is 5 and the next i is -1. Then end +
                // 1 = 6 is short of length 7, so "b" is appended, giving "aAb". Since i is now -1,
                // the loop stops.
                if (i == -1) {
                    int length = data.length();
                    if (++end != length) {
                        out.append(data.substring(end, length));
                    }
                }
            }

            return out.toString();
        }
    }
    /**
     * Reads the "record" string of the first object in a JSON array and splits it at <figure>
     * elements. Empty input, an empty array, a missing field or malformed JSON all give an empty
     * list; a JSONException is only logged.
     */
    public static List<String> cutStringByImgTag(String json) {
        List<String> result = new ArrayList<>();
        try {
            if(!TextUtils.isEmpty(json)){
                JSONArray jArray = new JSONArray(json);
                if (jArray.length() > 0) {
                    JSONObject obj = jArray.getJSONObject(0);
                    if (obj.has("record")) {
                        String record = obj.getString("record");
                        result = cutStringByImgTag2(record);
                    }
                }
            }

        } catch (JSONException jsone) {
            Log.e("exception",jsone.toString());
        }

        return result;
    }

    public static List<String> cutStringByImgTag2(String sourceString) {
        // 按 <figure> 标签切分，标签与其间文本各成一段
        List<String> result = new ArrayList<>();
        int currentIndex = 0;

        // The lazy .*? makes each match end at the nearest </figure>. Without DOTALL a dot does
        // not match a line break, so a figure that spans lines stays inside the surrounding text
        // segment. Example: "a<figure x>i</figure>b" gives ["a", "<figure x>i</figure>", "b"].
        String matchStr = "<figure.*?>.*?</figure>";
        Pattern pattern = Pattern.compile(matchStr);
        Matcher matcher = pattern.matcher(sourceString);

        while (matcher.find()) {
            // Only a non-empty gap is added, so back-to-back matches produce no empty strings.
            if (matcher.start() > currentIndex) {
                result.add(sourceString.substring(currentIndex, matcher.start()));
            }
            result.add(sourceString.substring(matcher.start(), matcher.end()));
            currentIndex = matcher.end();
        }

        // The remainder after the last match is added unless it is empty, so an empty source gives
        // an empty list.
        if (currentIndex != sourceString.length()) {
            result.add(sourceString.substring(currentIndex, sourceString.length()));
        }

        return result;
    }
    /**
     * Splits the same way as cutStringByImgTag2, but with the caller's regular expression, which
     * is compiled on every call. An invalid pattern makes Pattern.compile throw
     * PatternSyntaxException.
     */
    public static List<String> cutStringByTag(String sourceString,String matchStr) {
        // 按给定正则切分，匹配部分与其间文本各成一段
        List<String> result = new ArrayList<>();
        int currentIndex = 0;

        Pattern pattern = Pattern.compile(matchStr);
        Matcher matcher = pattern.matcher(sourceString);

        while (matcher.find()) {
            if (matcher.start() > currentIndex) {
                result.add(sourceString.substring(currentIndex, matcher.start()));
            }
            result.add(sourceString.substring(matcher.start(), matcher.end()));
            currentIndex = matcher.end();
        }

        if (currentIndex != sourceString.length()) {
            result.add(sourceString.substring(currentIndex, sourceString.length()));
        }

        return result;
    }
    /**
     * Returns the first block of the "record" field. It returns "" when the JSON is malformed or
     * empty, when the field is absent, or when the record starts with none of the three tags.
     */
    public static String getFirstString(String json) {
        String showString = "";
        try {
            JSONArray jArray = new JSONArray(json);
            if (jArray.length() > 0) {
                JSONObject obj = jArray.getJSONObject(0);
                if (obj.has("record")) {
                    String record = obj.getString("record");
                    if (record.startsWith("<p>")){
                        // indexOf finds the first "</p>"; cutting just before it and re-appending
                        // the tag yields exactly the first paragraph element.
                        showString = record.substring(0,record.indexOf("</p>")) + "</p>";
                    }else if (record.startsWith("<figure")){
                        // Offset 8 lands on the "=" of "<img src=", which is nine characters long,
                        // and the slice stops two characters before "</figure>". The result is
                        // that slice, not a whole element.
                        showString = record.substring(record.indexOf("<img src=")+8,record.indexOf("</figure>")-2);
                    }else if (record.startsWith("<span")){
                        showString = record.substring(0,record.indexOf("</span>")) + "</span>";
                    }

                }
            }
        } catch (JSONException jsone) {
            Log.e("exception",jsone.toString());
        }

        return showString;
    }

    /**
     * Makes the same first-block choice as getFirstString, but works on the record string directly
     * with no JSON step.
     */
    public static String getFirstString2(String record) {
        String showString = "";

        if (record.startsWith("<p>")){
            showString = record.substring(0,record.indexOf("</p>")) + "</p>";
        }else if (record.startsWith("<figure")){
            showString = record.substring(record.indexOf("<img src=")+8,record.indexOf("</figure>")-2);
        }else if (record.startsWith("<span")){
            showString = record.substring(0,record.indexOf("</span>")) + "</span>";
        }


        return showString;
    }
    /**
     * Works like getFirstString, but skips leading <p> or <span> blocks whose visible text is
     * blank.
     */
    public static String getFirstString3(String json) {
        String showString = "";
        try {
            JSONArray jArray = new JSONArray(json);
            if (jArray.length() > 0) {
                JSONObject obj = jArray.getJSONObject(0);
                if (obj.has("record")) {
                    String record = obj.getString("record");
                    // Line breaks and "&nbsp;" are removed first, so a block holding only those
                    // counts as blank below.
                    record = record.replace("<br>","").replace("\n","")
                            .replace("<br/>","").replace("&nbsp;","");

                    // Each pass takes the first block. A <figure> ends the search at once. An
                    // unknown start ends it and keeps the last block found, or "" if none was
                    // found. A text block ends it only when it has visible text.
                    while (true){
                        if (record.startsWith("<p>")){
                             showString = record.substring(0,record.indexOf("</p>")) + "</p>";
                        }else if (record.startsWith("<figure")){
                            showString = record.substring(record.indexOf("<img src=")+8,record.indexOf("</figure>")-2);
                            break;
                        }else if (record.startsWith("<span")){
                             showString = record.substring(0,record.indexOf("</span>")) + "</span>";
                        }else {
                            break;
                        }
                        // Html.fromHtml strips the tags and decodes entities; trimming and then
                        // removing plain and non-breaking spaces leaves only real content to test.
                        String showStringtext =  Html.fromHtml(showString).toString().trim()
                                .replace(" ","")
                                .replace("\u00a0","");
                        if (showStringtext.length() != 0){
                            break;
                        }else {
                            // showString is the exact prefix of record up to and including its
                            // closing tag, so cutting its length removes just that block. Example:
                            // "<p></p><p>Hi</p>" first yields "<p></p>", which is blank, so record
                            // becomes "<p>Hi</p>" and that is returned. If every block is blank,
                            // record ends empty, no prefix matches, and the last blank block is
                            // returned.
                            record = record.substring(showString.length(),record.length());
                        }
                    }
                }
            }
        } catch (JSONException jsone) {
            Log.e("exception",jsone.toString());
        }

        return showString;
    }
    /**
     * Runs the same loop as getFirstString3 on a bare record string. Here a paragraph tag that
     * carries attributes, such as "<p class=...>", is also taken as a text block.
     */
    public static String getFirstString4(String record) {
        String showString = "";
        record = record.replace("<br>","").replace("\n","")
                .replace("<br/>","").replace("&nbsp;","");

        while (true){
            if (record.startsWith("<p>")||record.startsWith("<p")){
                showString = record.substring(0,record.indexOf("</p>")) + "</p>";
            }else if (record.startsWith("<figure")){
                showString = record.substring(record.indexOf("<img src=")+8,record.indexOf("</figure>")-2);
                break;
            }else if (record.startsWith("<span")){
               showString = record.substring(0,record.indexOf("</span>")) + "</span>";
            }else {
                break;
            }
            String showStringtext =  Html.fromHtml(showString).toString().trim()
                    .replace(" ","")
                    .replace(" ","");
            if (showStringtext.length() != 0){
                break;
            }else {
                record = record.substring(showString.length(),record.length());
            }
        }

        return showString;
    }
    /**
     * "src=" is four characters long, so index + 5 also skips the opening quote, and the value
     * runs to the next double quote. Example: <img src="abc"> gives "abc".
     */
    public static String getImgBase64Data(String imgStr){

        // 截取 base64 数据
        int index = imgStr.indexOf("src=");
        String imgData = imgStr.substring(index+5);
        int index2 = imgData.indexOf("\"");
        String data = imgData.substring(0,index2);

        return data;
    }
}
