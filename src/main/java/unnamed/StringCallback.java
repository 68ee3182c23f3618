/*
 * Single-method callback through which a caller receives one string result.
 */
package unnamed;

/** 字符串响应块 */
public interface StringCallback {
  void onResult(String result);
}
