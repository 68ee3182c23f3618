/*
 * Sets only the info field of a section header, which sits at offset 28 in the 32-bit ELF section
 * header layout.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import com.getkeepsafe.relinker.elf.Elf;

public class SectionOffsetReader extends Elf.SectionHeader {
    public SectionOffsetReader(ElfReader reader, Elf.Header header, int section) throws IOException {
        ByteBuffer sectionBuf = ByteBuffer.allocate(4);
        sectionBuf.order(header.bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
        // 4-byte word at offset 28 of the indexed section table entry
        long offset = header.shoff + (section * header.shentsize) + 28L;
        // With shoff 4096, shentsize 40 and section 2, the word is read at 4204 in the header's
        // byte order.
        this.info = reader.readWord(sectionBuf, offset);
    }
}
