// Build step after Debian's aapt (v1): the code uses anim ids 0x7f01.... and attr ids 0x7f03....,
// but aapt v1 insists that attr is type 1. So res/values/public.xml pins attr to type 1 and anim
// to type 3, and this tool swaps the two type ids in the resource package (resources.arsc and
// every compiled XML) and in R.java. Usage: java TypeIdSwap.java resources.ap_ R.java
import java.io.*;
import java.nio.*;
import java.nio.file.*;
import java.util.zip.*;

public class TypeIdSwap {
    /**
     * The two type ids that trade places everywhere below; every swap maps A to B and B to A and
     * leaves all other ids untouched.
     */
    static final int A = 0x01, B = 0x03;

    /**
     * Only app-package ids (top byte 0x7f) are changed, and only in the type byte (bits 16-23).
     * For example, 0x7f010005 becomes 0x7f030005, while 0x7f020005 and 0x01010005 come back
     * unchanged.
     */
    static int swapId(int v) {
        if ((v >>> 24) != 0x7f) return v;
        int t = (v >>> 16) & 0xff;
        return t == A ? (v & 0xff00ffff) | (B << 16) : t == B ? (v & 0xff00ffff) | (A << 16) : v;
    }

    // Res_value at p: size(2) res0(1) dataType(1) data(4); references and attribute references.
    static void value(ByteBuffer b, int p) {
        // The data types checked (1, 2, 7, 8) are reference, attribute, dynamic reference and
        // dynamic attribute, the only ones whose data holds a resource id.
        int type = b.get(p + 3) & 0xff;
        if (type == 1 || type == 2 || type == 7 || type == 8) b.putInt(p + 4, swapId(b.getInt(p + 4)));
    }

    static void xml(ByteBuffer b) {
        // Chunks start right after the file header, whose size is at offset 2; each chunk's total
        // size at offset 4 gives the step to the next one.
        for (int p = b.getShort(2) & 0xffff; p < b.limit(); p += b.getInt(p + 4)) {
            int type = b.getShort(p) & 0xffff, hs = b.getShort(p + 2) & 0xffff;
            // In the resource map chunk, every 32-bit word after its header is an attribute
            // resource id.
            if (type == 0x0180) {
                for (int q = p + hs; q < p + b.getInt(p + 4); q += 4) b.putInt(q, swapId(b.getInt(q)));
            } else if (type == 0x0102) {
                // In the start-element extension, the attribute array offset, the size of each
                // attribute and the attribute count sit at offsets 8, 10 and 12. Each attribute's
                // typed value lies 12 bytes in, after its namespace, name and raw value.
                int ext = p + hs, start = b.getShort(ext + 8) & 0xffff, size = b.getShort(ext + 10) & 0xffff;
                int count = b.getShort(ext + 12) & 0xffff;
                for (int i = 0; i < count; i++) value(b, ext + start + i * size + 12);
            } else if (type == 0x0104) {
                // A CDATA extension holds a 4-byte string reference, then its typed value.
                value(b, p + hs + 4);
            }
        }
    }

    static void arsc(ByteBuffer b) {
        for (int p = b.getShort(2) & 0xffff; p < b.limit(); p += b.getInt(p + 4)) {
            if ((b.getShort(p) & 0xffff) != 0x0200) continue;
            int pkgEnd = p + b.getInt(p + 4);
            // Type names are looked up by id - 1 in the type string pool: swap entries A-1 and B-1.
            int pool = p + b.getInt(p + 268), offs = pool + (b.getShort(pool + 2) & 0xffff);
            // After the swap, entry A-1 points at the name that belonged to type B, so each
            // renumbered type keeps its own name.
            int o1 = b.getInt(offs + 4 * (A - 1));
            b.putInt(offs + 4 * (A - 1), b.getInt(offs + 4 * (B - 1)));
            b.putInt(offs + 4 * (B - 1), o1);
            // This clears the sorted flag, since the swapped offsets no longer keep the pool in
            // order.
            b.putInt(pool + 16, b.getInt(pool + 16) & ~1);
            for (int q = p + (b.getShort(p + 2) & 0xffff); q < pkgEnd; q += b.getInt(q + 4)) {
                int type = b.getShort(q) & 0xffff;
                // Both type specs and types carry their type id at byte 8. Specs have no entries,
                // so only the id changes.
                if (type != 0x0201 && type != 0x0202) continue;
                int id = b.get(q + 8) & 0xff;
                b.put(q + 8, (byte) (id == A ? B : id == B ? A : id));
                if (type == 0x0202) continue;
                int hs = b.getShort(q + 2) & 0xffff, n = b.getInt(q + 12), entries = q + b.getInt(q + 16);
                for (int i = 0; i < n; i++) {
                    int off = b.getInt(q + hs + 4 * i);
                    // An offset of -1 marks a missing entry.
                    if (off == -1) continue;
                    int e = entries + off, esize = b.getShort(e) & 0xffff;
                    // If the complex flag is clear, the entry's single value follows its header.
                    // Otherwise the parent id at 8 and the map count at 12 follow.
                    if ((b.getShort(e + 2) & 1) == 0) { value(b, e + esize); continue; }
                    b.putInt(e + 8, swapId(b.getInt(e + 8)));
                    int count = b.getInt(e + 12);
                    // Each 12-byte map item is a name id (usually an attribute) followed by its
                    // value.
                    for (int m = 0, map = e + esize; m < count; m++, map += 12) {
                        b.putInt(map, swapId(b.getInt(map)));
                        value(b, map + 4);
                    }
                }
            }
        }
    }

    public static void main(String[] args) throws IOException {
        // The output goes to a side file that replaces the input only after both streams close.
        Path apk = Paths.get(args[0]), tmp = Paths.get(args[0] + ".tmp");
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(apk));
             ZipOutputStream out = new ZipOutputStream(Files.newOutputStream(tmp))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                byte[] data = in.readAllBytes();
                ByteBuffer b = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
                if (e.getName().equals("resources.arsc")) arsc(b);
                else if (e.getName().endsWith(".xml") && data.length > 8 && b.getShort(0) == 3) xml(b);
                ZipEntry o = new ZipEntry(e.getName());
                o.setMethod(e.getMethod());
                // For STORED entries, ZipOutputStream needs the size and CRC before the data, and
                // both must match the rewritten bytes.
                if (e.getMethod() == ZipEntry.STORED) {
                    CRC32 crc = new CRC32();
                    crc.update(data);
                    o.setSize(data.length);
                    o.setCrc(crc.getValue());
                }
                out.putNextEntry(o);
                out.write(data);
            }
        }
        Files.move(tmp, apk, StandardCopyOption.REPLACE_EXISTING);
        Path r = Paths.get(args[1]);
        // A placeholder keeps ids just changed from 0x7f01 from being turned back. For example,
        // 0x7f010002 goes to 0x7fXX0002, then to 0x7f030002, while 0x7f030004 becomes 0x7f010004.
        // Only lowercase prefixes match.
        String s = new String(Files.readAllBytes(r), "UTF-8").replace("0x7f01", "0x7fXX")
                .replace("0x7f03", "0x7f01").replace("0x7fXX", "0x7f03");
        Files.write(r, s.getBytes("UTF-8"));
    }
}
