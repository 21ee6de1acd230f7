/*
 * Singleton that periodically asks a server which hosts to measure, measures their delay and posts
 * the results back. init stores the request and report URLs, an optional scheduler and a number
 * passed to the uclient check, and startCheckDelay schedules the first run one second later. Each
 * run fetches the request, clamps and stores the interval, stores mode and parameters in fields,
 * then either pings the hosts through PingCmd or checks them one by one through UclientHelper,
 * reporting to urlDelayReport. The next run is scheduled only after the current one finishes.
 */
package com.gartanix.delay;

import com.google.gson.Gson;
import com.gartanix.mtalk.entity.BackMsg;
import com.gartanix.util.GsonTools;
import com.gartanix.util.MyHttpUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/*
    HostDelayChecker
    定时检测主机延时
    并将延时数据上报
 */
public class HostDelayChecker {

    private static final Logger logger = LoggerFactory.getLogger(HostDelayChecker.class);
    private static HostDelayChecker instance = null;

    /**
     * Minutes between runs; 240 until a server response replaces it, and it keeps its last value
     * when a check fails.
     */
    private int intervalMinute = 240;//检测间隔，分钟
    private static int MIN_INTERVAL_MINUTE = 5;//最小检测间隔, 5分钟

    public static final int MODE_CLI_OPEN = 1;
    public static final int MODE_CLI_PING = 2;//ping服务
    public static final int MODE_CLI_TURN_UCLIENT = 3;//uclient检测
    public static final int MODE_CLI_MTR = 4;
    public static final int MODE_SRV_TURN_UCLIENT = 5;
    public static final int MODE_SRV_MTR = 6;

    private ScheduledExecutorService scheduler = null;
    private Future future = null;

    private String urlCheckRequest = null;
    private String urlDelayReport = null;
    /**
     * Static task that calls back into the singleton; it is only scheduled from instance methods,
     * so instance is already set when it runs.
     */
    private static Runnable runnableCheckDelay = new Runnable(){
        @Override
        public void run() {
            instance.checkAndSchedule();
        }
    };

    private HostDelayChecker(){}

    public static HostDelayChecker getInstance() {
        if (instance == null) {
            synchronized(HostDelayChecker.class){
                if (instance == null) {
                    instance = new HostDelayChecker();
                }
            }
        }
        return instance;
    }

    /**
     * If either URL is null or empty nothing is stored, and every later run then returns false at
     * once. A null scheduler is allowed; startCheckDelay creates a single-thread one.
     */
    public void init(String urlCheckRequest, String urlDelayReport, ScheduledExecutorService scheduler, String tvxNumber) {
        if((urlCheckRequest == null || urlCheckRequest.isEmpty())
                || (urlDelayReport == null || urlDelayReport.isEmpty())
        )
            return;

        this.urlCheckRequest = urlCheckRequest;
        this.urlDelayReport = urlDelayReport;
        this.scheduler = scheduler;
        this.tvxNumber = tvxNumber;

        logger.info("init urlCheckRequest={} urlDelayReport={} scheduler={} myTvxNumber={}", urlCheckRequest, urlDelayReport, scheduler,tvxNumber);
    }

    public void startCheckDelay() {
        if(scheduler == null)
            scheduler = Executors.newSingleThreadScheduledExecutor();

        if(scheduler == null)
            return;

        // Once a run is scheduled, future stays non-null, so later calls return here and the chain
        // is started only once.
        if (future != null)
            return;

        if (future != null){
            future.cancel(false);
            future = null;
        }

        future = scheduler.schedule(runnableCheckDelay, 1, TimeUnit.SECONDS);//延时1秒执行，再次获取检测延时间隔

        logger.info("startCheckDelay.");
    }

    //ScheduledExecutorService.schedule()在runnableCheckDelay中再次调用schedule()
    private void checkAndSchedule() {
        logger.info("checkAndSchedule().");

        // Runs on the scheduler thread and blocks it for the HTTP calls and measurements; its
        // result is ignored, so the next run is scheduled even after a failure, using the last
        // known interval.
        checkDelay();

        if (intervalMinute > 0 && scheduler != null) {
            // Replaces future with the next one-shot task; e.g. a server interval of 3 is clamped
            // to 5, so the next run starts 5 minutes after this one ends.
            future = scheduler.schedule(runnableCheckDelay, intervalMinute, TimeUnit.MINUTES);
            logger.info("checkAndSchedule next check delay {} minute", intervalMinute);
        }
    }

    //私用
    //获取检测间隔时间，及待检测列表
    private boolean checkDelay() {
        if (urlCheckRequest == null || urlCheckRequest.isEmpty())
            return false;

        if (urlDelayReport == null || urlDelayReport.isEmpty())
            return false;

        boolean blOK = false;

        try {
            logger.info("checkDelay getJsonContent...");
            String checkRequest = MyHttpUtils.getJsonContent(urlCheckRequest);
            logger.info("checkDelay checkRequest: {}", checkRequest);
            if (checkRequest == null || checkRequest.isEmpty())
                return false;

            BackMsg msg = GsonTools.getEntity(checkRequest, BackMsg.class);
            if (msg == null)
                return false;

            blOK = msg.isStatus();
            if (msg.isStatus()) {
                if (msg.getData() == null) {
                    return blOK;
                }

                Map data = (Map)msg.getData();

                // JSON numbers in the parsed data map arrive as Double, which is why each is cast
                // through double before narrowing to int.
                int min = (int)((double)data.get("intervalMinute"));
                if(min < MIN_INTERVAL_MINUTE){
                    min = MIN_INTERVAL_MINUTE;
                    data.put("intervalMinute", min);//用最小间隔
                }
                intervalMinute = min;
                checkDelay(data);
            }
        }
        catch (Exception e) {
            e.printStackTrace();
            logger.info("checkDelay Exception: {}", e);
        }

        return blOK;
    }


    //获取配置检测方式，及各方式所需要数据
    public void checkDelay(Map data){
        List<String> hosts = (List<String>)data.get("needCheck");
        if(hosts == null || hosts.size() <= 0)
            return;

        if(urlDelayReport == null)
            return;

        mode = MODE_CLI_PING;//默认ping
        if(data.containsKey("mode")){
            mode = ((Double)data.get("mode")).intValue();
        }

        checkCount = 4;
        if(data.containsKey("count")){
            checkCount = ((Double)data.get("count")).intValue();
        }

        if(mode != MODE_CLI_TURN_UCLIENT){
            // PingCmd.pingTimes is static, so this count also applies to later pings started
            // through checkDelay(List).
            PingCmd.pingTimes = checkCount;
            checkPing(hosts);
        }
        else{
            userName = (String)data.get("user");
            password = (String)data.get("pwd");

            packageIntervalMs=((Double)data.get("packageInterval")).intValue();
            packageSize=((Double)data.get("packageSize")).intValue();

            checkTurnUClient(hosts);
        }
    }

    /**
     * Mode and the uclient settings persist between runs; before the first server response mode is
     * 0, which takes the ping path.
     */
    private int mode;//检测方式。ping, uclient
    private int checkCount = 5;//检测次数

    private UclientHelper uclientHelper = null;
    private String userName = "";
    private String password = "";
    private String tvxNumber = "";
    private int packageIntervalMs = 30;//uclient 参数
    private int packageSize = 120;//uclient 参数

    /*
    * 按当前检测方式检测给定主机
    * */
    public void checkDelay(List<String> hosts) {
        if(hosts == null || hosts.isEmpty())
            return;

        if(mode != MODE_CLI_TURN_UCLIENT){
            checkPing(hosts);
        }
        else{
            checkTurnUClient(hosts);
        }

    }

    /**
     * Checks and reports each host separately; an exception for one host is logged and the loop
     * moves on. Returns how many reports came back with status true.
     */
    private int checkTurnUClient(List<String> hosts){
        if(uclientHelper == null)
            uclientHelper = UclientHelper.getInstance();

        int okCount = 0;//检测成功数

        for(String host : hosts){
            try {
                String ip = host.split(":")[0];

                //调用uclient检测
                String inforJson = null;
                // The helper is a shared instance, so calls on it are serialised by locking the
                // helper itself.
                synchronized (uclientHelper){
                    inforJson = uclientHelper.check(ip, checkCount, packageIntervalMs, packageSize, userName, password, tvxNumber);
                }

                //上报检测结果
                String returnJson = MyHttpUtils.postJsonContent(urlDelayReport, inforJson);
                logger.info("Report:{}, return:{}", inforJson, returnJson);

                if(returnJson==null || returnJson.isEmpty())
                    continue;

                BackMsg msg = GsonTools.getEntity(returnJson, BackMsg.class);
                if(msg == null)
                    continue;

                if(msg.isStatus()) {
                    okCount++;
                }
            }catch (Exception e){
                e.printStackTrace();
                logger.info("checkTurnUClient Exception:{}", e);
            }
        }

        return okCount;
    }

    /**
     * Measures all hosts in one PingCmd.pingServerList call and posts the whole HostDelay list as
     * a single JSON array. Exceptions are not caught here; on the scheduled path they reach the
     * catch in checkDelay().
     */
    private boolean checkPing(List<String> hosts){
        List<HostDelay> hostDelayList = new ArrayList<>();
        for(String host : hosts){
            hostDelayList.add(new HostDelay(host));
        }

        PingCmd.pingServerList(hostDelayList);

        Gson gson = new Gson();
        String json = gson.toJson(hostDelayList);

        String returnJson = MyHttpUtils.postJsonContent(urlDelayReport, json);
        logger.info("Report:{}, return:{}", json, returnJson);


        if(returnJson==null || returnJson.isEmpty())
            return false;

        BackMsg msg = GsonTools.getEntity(returnJson, BackMsg.class);
        if(msg == null)
            return false;

        return msg.isStatus();
    }

    public String getUrlCheckRequest() {
        return urlCheckRequest;
    }

    public void setUrlCheckRequest(String urlCheckRequest) {
        this.urlCheckRequest = urlCheckRequest;
    }

    public String getUrlDelayReport() {
        return urlDelayReport;
    }

    public void setUrlDelayReport(String urlDelayReport) {
        this.urlDelayReport = urlDelayReport;
    }

    public void setTvxNumber(String tvxNumber) {
        this.tvxNumber = tvxNumber;
    }

    /**
     * Stand-alone run: the null scheduler makes startCheckDelay create its own, and reading
     * System.in keeps main from returning until input arrives.
     */
    public static void main(String[] args) throws InterruptedException, IOException {
        HostDelayChecker instance = HostDelayChecker.getInstance();
        instance.init(
                "http://localhost:8086/delay/needCheck",
                "http://localhost:8086/delay/save",
                null,
                "10000000000"
        );

        instance.startCheckDelay();

        System.in.read();

    }
}
