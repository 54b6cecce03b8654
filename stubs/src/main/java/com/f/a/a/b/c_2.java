// Stand-in for the WeChat-pay order-query SDK's result listener under its shrunk name c_2 (a = pay state).
package com.f.a.a.b;

public interface c_2 {
    void a(String payState);
}
