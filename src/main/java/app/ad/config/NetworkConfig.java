package app.ad.config;

/**
 * 网络配置类
 */
public class NetworkConfig {
  /**
   * Mutable static fields, shared by every reader in the process.
   */
  public static int requestTimeoutMs = 12000;      // 请求超时时间 (12秒)
  public static int loadTimeoutMs = 20000;         // 加载超时时间 (20秒)
  public static int maxRetryCount = 4;            // 最大重试次数
  /**
   * 5 * 1024 = 5120 bytes.
   */
  public static int bufferSize = 5 * 1024;        // 缓冲区大小 (5KB)

}
