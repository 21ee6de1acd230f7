/*
 * Stand-in for the vendor's native TURN client library "turnuclient" (libturnuclient.so), which
 * com.gartanix.delay.UclientHelper loads and com.gartanix.delay.HostDelayChecker calls for its TURN
 * checks; the real library cannot be had. It exports the two functions UclientHelper declares and
 * measures for real: check() sends `count` STUN Binding requests (RFC 5389), each padded to the
 * package size, one every package interval, over UDP to port 3478 of the server it is given, and
 * gives back the JSON text the checker posts to the delay service:
 * {"host","port","delay","sent","received","avgMs","packageSize","packageInterval","user","tvxNumber"}.
 * delay is the mean round trip of the answered requests in whole ms; -1 when none was answered
 * (within 1 s each), -2 when the server could not be resolved or no socket could be opened.
 * Arguments as HostDelayChecker passes them: server, count, package interval (ms), package size
 * (bytes), TURN user, TURN password (not sent: a Binding request needs none), device number.
 */
#include <jni.h>
#include <errno.h>
#include <netdb.h>
#include <poll.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <sys/socket.h>
#include <time.h>
#include <unistd.h>

#define TURN_PORT 3478
#define ANSWER_WAIT_MS 1000

static double now_ms(void) {
    struct timespec ts;
    clock_gettime(CLOCK_MONOTONIC, &ts);
    return ts.tv_sec * 1000.0 + ts.tv_nsec / 1e6;
}

/* Copies a Java string as modified UTF-8, JSON-escaped, into out (size n); null gives "". */
static void json_string(JNIEnv *env, jstring s, char *out, size_t n) {
    size_t k = 0;
    const char *c = s ? (*env)->GetStringUTFChars(env, s, NULL) : NULL;
    for (const char *p = c; p && *p && k + 7 < n; p++) {
        unsigned char ch = (unsigned char) *p;
        if (ch == '"' || ch == '\\') {
            out[k++] = '\\';
            out[k++] = (char) ch;
        } else if (ch < 0x20) {
            k += (size_t) snprintf(out + k, n - k, "\\u%04x", ch);
        } else {
            out[k++] = (char) ch;
        }
    }
    out[k] = 0;
    if (c) {
        (*env)->ReleaseStringUTFChars(env, s, c);
    }
}

JNIEXPORT jstring JNICALL Java_com_gartanix_delay_UclientHelper_versionInfo(JNIEnv *env, jobject self) {
    (void) self;
    return (*env)->NewStringUTF(env, "turnuclient stand-in 1.0 (STUN binding round trips, UDP 3478)");
}

JNIEXPORT jstring JNICALL Java_com_gartanix_delay_UclientHelper_check(JNIEnv *env, jobject self,
        jstring jserver, jint count, jint intervalMs, jint packageSize, jstring juser, jstring jpwd,
        jstring jnumber) {
    (void) self;
    (void) jpwd;
    char host[256], user[256], number[256], port[8], result[1024];
    json_string(env, jserver, host, sizeof host);
    json_string(env, juser, user, sizeof user);
    json_string(env, jnumber, number, sizeof number);
    snprintf(port, sizeof port, "%d", TURN_PORT);
    /* A PADDING attribute (0x0026) fills the request up to the package size. */
    int pad = packageSize >= 24 ? ((packageSize - 24) / 4) * 4 : -1;
    int length = pad >= 0 ? 24 + pad : 20;

    int sent = 0, received = 0, delay = -2;
    double sum = 0;
    struct addrinfo hints, *ai = NULL;
    memset(&hints, 0, sizeof hints);
    hints.ai_family = AF_UNSPEC;
    hints.ai_socktype = SOCK_DGRAM;
    int fd = -1;
    if (host[0] && getaddrinfo(host, port, &hints, &ai) == 0) {
        fd = socket(ai->ai_family, SOCK_DGRAM, 0);
        if (fd >= 0 && connect(fd, ai->ai_addr, ai->ai_addrlen) != 0) {
            close(fd);
            fd = -1;
        }
        freeaddrinfo(ai);
    }
    if (fd >= 0) {
        unsigned char req[length], ans[2048];
        memset(req, 0, sizeof req);
        req[0] = 0x00; req[1] = 0x01;                       /* Binding request */
        req[2] = (unsigned char) ((length - 20) >> 8);
        req[3] = (unsigned char) (length - 20);
        req[4] = 0x21; req[5] = 0x12; req[6] = 0xA4; req[7] = 0x42;   /* magic cookie */
        if (pad >= 0) {
            req[20] = 0x00; req[21] = 0x26;
            req[22] = (unsigned char) (pad >> 8);
            req[23] = (unsigned char) pad;
        }
        srand((unsigned) (now_ms() * 1000) ^ (unsigned) getpid());
        for (int i = 0; i < count; i++) {
            double start = now_ms();
            for (int k = 8; k < 20; k++) {
                req[k] = (unsigned char) (rand() & 0xff);   /* transaction id */
            }
            if (send(fd, req, (size_t) length, 0) == length) {
                sent++;
                for (;;) {
                    int left = ANSWER_WAIT_MS - (int) (now_ms() - start);
                    struct pollfd p = {fd, POLLIN, 0};
                    if (left <= 0 || poll(&p, 1, left) <= 0) break;
                    ssize_t n = recv(fd, ans, sizeof ans, 0);
                    if (n < 0) break;                       /* e.g. ECONNREFUSED: nobody on the port */
                    if (n >= 20 && ans[0] == 0x01 && ans[1] == 0x01 && memcmp(ans + 4, req + 4, 16) == 0) {
                        sum += now_ms() - start;
                        received++;
                        break;
                    }
                }
            } else {
                /* A send refused after an earlier unanswered request: counts as sent, not answered. */
                sent++;
            }
            double wait = start + intervalMs - now_ms();
            if (i + 1 < count && wait > 0) {
                usleep((useconds_t) (wait * 1000));
            }
        }
        close(fd);
        delay = received > 0 ? (int) (sum / received + 0.5) : -1;
    }
    snprintf(result, sizeof result,
             "{\"host\":\"%s\",\"port\":%d,\"delay\":%d,\"sent\":%d,\"received\":%d,\"avgMs\":%.3f,"
             "\"packageSize\":%d,\"packageInterval\":%d,\"user\":\"%s\",\"tvxNumber\":\"%s\"}",
             host, TURN_PORT, delay, sent, received, received > 0 ? sum / received : -1.0,
             length, (int) intervalMs, user, number);
    return (*env)->NewStringUTF(env, result);
}
