/*
 * Keeps a set of in-memory text logs configured from comma-separated names and caps; each log is a
 * newest-first list with its own entry limit. logInfo stamps a line with the current time, puts it
 * at the front of the chosen list and drops the oldest entry once the list passes the cap.
 * getLogList hands out that list, and getLogString renders it as HTML lines under a description
 * header. The type argument is an array index, and per-type writes and rendering synchronize on
 * that type's name string.
 */
package com.gartanix.log;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class MemoryLog {
    /**
     * Index values for the type argument; each one works only when it is below the number of
     * configured logs.
     */
    public final static int LOG_TYPE0 = 0;
    public final static int LOG_TYPE1 = 1;
    public final static int LOG_TYPE2 = 2;
    public final static int LOG_TYPE3 = 3;

    public final static int LOG_EcsIncDec = 0;

    private final SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss ");

    /**
     * All three arrays share one index per log and are null together when logging is disabled.
     */
    private final List<String>[] ARRAY_logList;
    private final String[] ARRAY_LogName;         /// log目标
    private final int[] ARRAY_LogMaxCount;        /// 最大条数
    private final boolean enabled;                /// 是否启用日志

    /**
     * Example: names "a,b" and maxCounts "100,x,50" give three logs named a, b and "日志2" with caps
     * 100, 200 and 50. The count is the longer of the two lists, a missing name gets a numbered
     * default, and an unparseable cap keeps 200. maxCounts is read only when names is non-empty.
     */
    private MemoryLog(String names, String maxCounts) {
        String[] nameParts = new String[0];
        String[] maxCountParts = new String[0];

        /// 确定数量
        int count = 0;
        if (names != null && !names.isEmpty()) {
            nameParts = names.split(",");
            count = Math.max(count, nameParts.length);
            if (maxCounts != null && !maxCounts.isEmpty()) {

                maxCountParts = maxCounts.split(",");
                count = Math.max(count, maxCountParts.length);
            }
        }

        // Null or empty names leaves count at 0, which disables logging and leaves the arrays
        // null.
        if (count == 0) {
            this.enabled = false;
            ARRAY_logList = null;
            ARRAY_LogName = null;
            ARRAY_LogMaxCount = null;
        } else {
            this.enabled = true;
            ARRAY_logList = new LinkedList[count];
            ARRAY_LogName = new String[count];
            ARRAY_LogMaxCount = new int[count];
            for (int i = 0; i < count; i++){
                ARRAY_logList[i] = new LinkedList<>();
                if (i < nameParts.length) {
                    ARRAY_LogName[i] = nameParts[i];
                } else {
                    ARRAY_LogName[i] = "日志" + i;
                }
                ARRAY_LogMaxCount[i] = 200;
                if (i < maxCountParts.length) {
                    try {
                        ARRAY_LogMaxCount[i] = Integer.parseInt(maxCountParts[i]);
                    } catch (NumberFormatException ex) {
                        /// 忽略
                    }
                }
            }
        }
    }

    public List<String> getLogNames() {
        List<String> names = new ArrayList<>(ARRAY_LogName.length);
        for (String item : ARRAY_LogName){
            names.add(item);
        }
        return names;
    }

    public List<Map<String,Object>> getLogNameMaps() {
        List<Map<String, Object>> names = new ArrayList<>(ARRAY_LogName.length);
        for (String item : ARRAY_LogName){
            Map<String,Object> dic =  new HashMap<>();
            dic.put("val",0);
            dic.put("name", item);
            names.add(dic);
        }
        return names;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public String getLogDescriptionByType(int type, String suffix) {
        if (type < 0 || type >= ARRAY_logList.length) {
            return "";
        }
        // For example, name a, cap 200 and suffix ":<br>" give "a日志, 限最后200条:<br>".
        return String.format("%s日志, 限最后%d条%s", ARRAY_LogName[type], ARRAY_LogMaxCount[type], suffix);
    }

    public void logInfo(String txt, int type) {          // 输入log信息， 具体log类型
        if (this.enabled && type >= 0 && type < ARRAY_LogMaxCount.length) {

            // txt must not be null. The timestamp prefix is 20 characters. The formatter is shared,
            // so one thread at a time uses it.
            final StringBuffer sb = new StringBuffer(24 + txt.length());
            synchronized (df) {
                sb.append(df.format(new Date()));
            }
            sb.append(txt);

            List<String> list = ARRAY_logList[type];
            synchronized (this.ARRAY_LogName[type]) {
                list.add(0, sb.toString());

                int size = list.size();
                // Each call adds only one entry, so removing the single last one keeps the size at
                // or below the cap; a cap of 0 or below leaves the list empty.
                if (size > ARRAY_LogMaxCount[type]) {
                    list.remove(--size);
                }
            }
        }
    }

    /**
     * Returns the same list that logInfo modifies, not a copy, or null when logging is disabled or
     * type is out of range.
     */
    public List<String> getLogList(int type) {
        if (this.enabled && type >= 0 && type < ARRAY_LogMaxCount.length) {
            return this.ARRAY_logList[type];
        }
        return null;
    }

    public String getLogString(int type) {
        if (!this.isEnabled()) {
            return "日志禁用";
        }
        if (type < 0 || type >= ARRAY_LogMaxCount.length) {
            return "无此类日志";
        }
        List list = this.ARRAY_logList[type];
        if (list == null) {
            return "日志禁用";
        }
        String desc = this.getLogDescriptionByType(type, ":<br>");
        if (list.isEmpty()) return desc;
        StringBuffer sb = new StringBuffer(desc);
        // Entries are joined newest first, one per HTML line break, under the lock logInfo holds.
        String joined;
        synchronized (this.ARRAY_LogName[type]) {
            joined = StringUtils.join(list, "<br>");
        }
        sb.append(joined);
        return sb.toString();
    }

}
