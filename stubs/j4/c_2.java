// Plain stand-in for the ads SDK's ad listener: c a failed load, e a load.
package j4;

public abstract class c_2 {
    public void b() {
    }

    public void c(m_2 error) {
    }

    public void e() {
    }

    public void g() {
    }

    public void u() {
    }
}
