// Stand-in for the code scanner's decode callback (library not served).
package c.c.a.a;

import com.google.zxing.Result;

public interface c_2 {
    void a(Result result);
}
