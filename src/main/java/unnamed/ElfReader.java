package unnamed;

import com.getkeepsafe.relinker.elf.ElfParser;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * ReLinker's ELF parser with its word read opened to SectionOffsetReader, which lies outside the
 * parser's package.
 */
public class ElfReader extends ElfParser {

    public ElfReader(File file) throws FileNotFoundException {
        super(file);
    }

    @Override
    public long readWord(ByteBuffer buffer, long offset) throws IOException {
        return super.readWord(buffer, offset);
    }
}
